/*
 * Runs a delayed barter with entities of the unearthed_journey neanderthal type. A main-hand
 * interaction holding one of three accepted items takes one item, queues the entity's UUID in
 * PENDING with a tick countdown and plays a sound. Each server tick counts entries down; at zero
 * it looks the entity up, rolls a reward and spawns it as an item at the entity. Rewards come from
 * a weighted pick of a group, then of a list within it, then a random id from that list that
 * makeStack turns into a stack. Both handlers return early unless the mod is loaded.
 */
package com.y221.yapipaleofusion.compat.uj;

import com.y221.yapipaleofusion.YapiPaleofusion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "yapipaleofusion", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class UJNeanderthalBarter {

    // =========================================================
    // IDs / Delay
    // =========================================================
    private static final String UJ_MODID = "unearthed_journey";
    private static final ResourceLocation NEANDERTHAL_ID = new ResourceLocation(UJ_MODID, "neanderthal");
    /**
     * 2 * 20 = 40. onServerTick decrements before testing, so stored values run 39, 38 … 1 and the
     * reward resolves on the 40th END tick after the click.
     */
    private static final int BARTER_DELAY_TICKS = 2 * 20;

    /**
     * Null means ModList has not been consulted yet.
     */
    private static Boolean UJ_LOADED_CACHE = null;
    private static EntityType<?> CACHED_NEANDERTHAL = null;
    /**
     * A separate flag is needed because an unregistered type is cached as null, and null alone
     * could not tell "not looked up" from "not registered".
     */
    private static boolean neanderthalTypeCached = false;

    private static boolean ujLoaded() {
        if (UJ_LOADED_CACHE == null) UJ_LOADED_CACHE = ModList.get().isLoaded(UJ_MODID);
        return UJ_LOADED_CACHE;
    }

    private static EntityType<?> neanderthalType() {
        if (!neanderthalTypeCached) {
            // The containsKey test first makes an id absent from the registry cache as null.
            CACHED_NEANDERTHAL = ForgeRegistries.ENTITY_TYPES.containsKey(NEANDERTHAL_ID) ? ForgeRegistries.ENTITY_TYPES.getValue(NEANDERTHAL_ID) : null;
            neanderthalTypeCached = true;
        }
        return CACHED_NEANDERTHAL;
    }

    private static boolean isNeanderthal(Entity e) {
        EntityType<?> type = neanderthalType();
        // Identity comparison with the cached type; when the type is null nothing matches.
        return type != null && e.m_6095_() == type;
    }

    /**
     * Key is the entity's UUID, value the ticks left. At most one barter per entity is pending at
     * a time.
     */
    private static final Map<UUID, Integer> PENDING = new HashMap<>();

    private UJNeanderthalBarter() {}

    /**
     * The three group weights sum to 95, the bound rollReward passes for its root roll.
     */
    private static final int WEIGHT_TRASH               = 40; // 42%
    private static final int WEIGHT_RESOURCES           = 35; // 37%
    private static final int WEIGHT_FOOD                = 20; // 21%

    /**
     * Each group's sub-weights sum to 100: resources 28+8+24+20+8+4+8, food 30+45+15+10, trash
     * 35+20+45+0. A rare ore therefore takes 8 of 100 resource rolls, about 2.9% of all barters
     * (35/95 × 8/100).
     */
    private static final int WEIGHT_ORES_COMMON         = 28;
    private static final int WEIGHT_ORES_RARE           = 8;

    private static final int WEIGHT_ANCIENT_RESOURCES   = 24;
    private static final int WEIGHT_TROPHIES_MATERIALS  = 20;
    private static final int WEIGHT_PRIMITIVE_TOOLS_WEAPONS = 8;
    private static final int WEIGHT_CURIOS              = 4;
    private static final int WEIGHT_ART                 = 8;
    private static final int WEIGHT_EGGS                = 30;
    private static final int WEIGHT_RAW_FOOD            = 45;
    private static final int WEIGHT_SIMPLE_FOOD         = 15;
    private static final int WEIGHT_UNCERTAIN_FOOD      = 10;
    private static final int WEIGHT_BONES_DECAY         = 35;
    private static final int WEIGHT_SCRAPS              = 20;
    private static final int WEIGHT_JUNK_BLOCKS         = 45;
    /**
     * A zero weight gives this band no width; rollTrash still guards the empty list.
     */
    private static final int WEIGHT_JUNK_CURIOS         = 0;

    /**
     * Returned as a one-item stack by makeStack when an id resolves to neither an item nor a block
     * item.
     */
    private static final Item FALLBACK_ITEM = Items.f_42500_;

    private static final List<ResourceLocation> ORES_COMMON = new ArrayList<>();
    private static final List<ResourceLocation> ORES_RARE   = new ArrayList<>();

    /**
     * Ids are only resolved at roll time by makeStack, so one that does not exist logs a warning
     * and gives the fallback instead of failing class loading.
     */
    private static final List<ResourceLocation> ANCIENT_RESOURCES = List.of(
            uj("raw_silicate"),
            uj("raw_lead"),
            uj("raw_manganese"),
            uj("archstone_item"),
            uj("chert"),
            uj("peat"),
            uj("platypodium_seed_pods"),
            uj("quartz_sand"),
            uj("laterite"),
            uj("silt"),
            uj("permafrost"),
            uj("palagonite"),
            uj("slate"),
            uj("breccia"),
            uj("bituminous_rock")
    );

    private static final List<ResourceLocation> TROPHIES_MATERIALS = List.of(
            uj("purussaurus_fang"),
            uj("blubber"),
            uj("palm_fiber"),
            uj("hide"),
            uj("bear_claw"),
            uj("cycloid_scale"),
            uj("thick_scute"),
            uj("down")
    );

    private static final List<ResourceLocation> PRIMITIVE_TOOLS_WEAPONS = List.of(
            uj("mangaris_blowgun"),
            uj("bamboo_blowgun"),
            uj("tipped_blow_dart"),
            uj("blow_dart")
    );

    private static final List<ResourceLocation> CURIOS = List.of(
            uj("indeterminate_chronology")
    );

    private static final List<ResourceLocation> ART = List.of(
            uj("night_of_terror_painting"),
            uj("swamp_guardian_painting"),
            uj("summer_sun_painting"),
            uj("barinas_crocodie_painting"),
            uj("doe_at_dawn_painting"),
            uj("ooga_booga_painting")
    );

    private static final List<ResourceLocation> EGGS = List.of(
            uj("pelagornis_egg"),
            uj("anhima_egg")
    );

    private static final List<ResourceLocation> RAW_FOOD = List.of(
            uj("raw_meat"),
            uj("raw_darne"),
            uj("raw_fillet")
    );

    private static final List<ResourceLocation> SIMPLE_FOOD = List.of(
            uj("leguminocarpon_pea"),
            uj("coconut_slice"),
            uj("larvae")
    );

    private static final List<ResourceLocation> UNCERTAIN_FOOD = List.of(
            uj("clams_block")
    );

    private static final List<ResourceLocation> BONES_DECAY = List.of(
            new ResourceLocation("minecraft", "bone"),
            new ResourceLocation("minecraft", "bone_meal"),
            new ResourceLocation("minecraft", "rotten_flesh")
    );

    private static final List<ResourceLocation> SCRAPS = List.of(
            new ResourceLocation("minecraft", "string"),
            new ResourceLocation("minecraft", "red_dye")
    );

    private static final List<ResourceLocation> JUNK_BLOCKS = List.of(
            uj("nest"),
            uj("rotten_log"),
            uj("pebbles"),
            uj("sodden_soil"),
            uj("rooted_sodden_soil"),
            new ResourceLocation("minecraft", "skeleton_skull")
    );

    private static final List<ResourceLocation> JUNK_CURIOS = List.of();

    static {
        // Each addOreFamily call adds six common and three rare ids. Three calls plus
        // manganese_ore leave ORES_COMMON with 19 entries and ORES_RARE with 9.
        addOreFamily("palagonite");
        addOreFamily("chert");
        addOreFamily("slate");

        ORES_COMMON.add(uj("manganese_ore"));
    }

    private static ResourceLocation uj(String path) {
        return new ResourceLocation(UJ_MODID, path);
    }

    /**
     * For example, "chert" adds chert_lead_ore through chert_lapis_ore to the common list and
     * chert_gold_ore, chert_emerald_ore and chert_diamond_ore to the rare list.
     */
    private static void addOreFamily(String prefix) {
        ORES_COMMON.add(uj(prefix + "_lead_ore"));
        ORES_COMMON.add(uj(prefix + "_coal_ore"));
        ORES_COMMON.add(uj(prefix + "_copper_ore"));
        ORES_COMMON.add(uj(prefix + "_iron_ore"));
        ORES_COMMON.add(uj(prefix + "_redstone_ore"));
        ORES_COMMON.add(uj(prefix + "_lapis_ore"));

        ORES_RARE.add(uj(prefix + "_gold_ore"));
        ORES_RARE.add(uj(prefix + "_emerald_ore"));
        ORES_RARE.add(uj(prefix + "_diamond_ore"));
    }

    // =========================================================
    // Interaction
    // =========================================================
    private static boolean isAcceptedPayment(ItemStack stack) {
        // An m_41619_ stack is rejected before any item comparison.
        if (stack.m_41619_()) return false;
        return stack.m_150930_(Items.f_42500_) ||
                stack.m_150930_(Items.f_42484_) ||
                stack.m_150930_(Items.f_42454_);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        if (!ujLoaded()) return;
        // Only proceeds when m_5776_ is false, so PENDING and payment are handled on that side
        // alone.
        if (event.getLevel().m_5776_()) return;
        // The interact event can fire once per hand; accepting only MAIN_HAND keeps one click from
        // paying twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Entity target = event.getTarget();
        if (!(target instanceof LivingEntity living)) return;
        // Non-living targets and other entity types fall through untouched, so their normal
        // interaction goes on.
        if (!isNeanderthal(living)) return;

        ItemStack held = event.getEntity().m_21205_();
        if (!isAcceptedPayment(held)) return;

        UUID uuid = living.m_20148_();
        // While a barter for this entity is pending, the click is still consumed with SUCCESS, but
        // no payment is taken and the countdown is not reset.
        if (PENDING.containsKey(uuid)) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            return;
        }

        // One item is taken only when the f_35937_ flag of m_150110_ is false; otherwise the
        // barter costs nothing.
        if (!event.getEntity().m_150110_().f_35937_) {
            held.m_41774_(1);
        }

        // Queued only after payment, so every countdown stands for one accepted item.
        PENDING.put(uuid, BARTER_DELAY_TICKS);

        event.getLevel().m_5594_(
                null,
                living.m_20183_(),
                SoundEvents.f_12019_,
                SoundSource.NEUTRAL,
                0.7F,
                0.9F
        );

        // Cancelling with SUCCESS stops the interaction from reaching the entity's own handling.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both phases; filtering to END makes the countdown drop once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!ujLoaded()) return;
        if (PENDING.isEmpty()) return;

        MinecraftServer server = event.getServer();

        // An explicit iterator lets it.remove() drop resolved entries while walking the HashMap.
        Iterator<Map.Entry<UUID, Integer>> it = PENDING.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> entry = it.next();
            UUID uuid = entry.getKey();
            int left = entry.getValue() - 1;

            if (left > 0) {
                entry.setValue(left);
                continue;
            }

            LivingEntity neanderthal = findNeanderthal(server, uuid);
            // A reward is given only if the entity is found, m_6084_ is true and m_213877_ is
            // false; otherwise the payment is gone and nothing drops.
            if (neanderthal != null && neanderthal.m_6084_() && !neanderthal.m_213877_()) {
                // A ServerLevel is needed both for its f_46441_ RandomSource and to spawn the
                // item.
                if (neanderthal.m_9236_() instanceof ServerLevel level) {
                    ItemStack reward = rollReward(level.f_46441_);

                    // Spawning is skipped when the rolled stack is m_41619_.
                    if (!reward.m_41619_()) {
                        spawnReward(level, neanderthal, reward);
                    }

                    level.m_5594_(
                            null,
                            neanderthal.m_20183_(),
                            SoundEvents.f_12509_,
                            SoundSource.NEUTRAL,
                            0.8F,
                            0.85F
                    );
                }
            }

            // Removed whether or not a reward was given, so a missing or dead entity ends that
            // barter for good.
            it.remove();
        }
    }

    private static LivingEntity findNeanderthal(MinecraftServer server, UUID uuid) {
        // Scans each ServerLevel from m_129785_ and returns the first entity with this UUID that
        // is living and still of the neanderthal type. Returns null when none matches.
        for (ServerLevel level : server.m_129785_()) {
            Entity entity = level.m_8791_(uuid);
            if (entity instanceof LivingEntity living && isNeanderthal(living)) {
                return living;
            }
        }
        return null;
    }

    private static void spawnReward(ServerLevel level, LivingEntity neanderthal, ItemStack stack) {
        // The stack appears 1.0 above the entity's m_20186_, at its m_20185_ and m_20189_
        // coordinates.
        ItemEntity itemEntity = new ItemEntity(
                level,
                neanderthal.m_20185_(),
                neanderthal.m_20186_() + 1.0D,
                neanderthal.m_20189_(),
                stack
        );

        // m_32010_ is set to 10, and the motion is the m_20154_ vector scaled by 0.25, before
        // m_7967_ adds the entity to the level.
        itemEntity.m_32010_(10);
        itemEntity.m_20256_(
                neanderthal.m_20154_().m_82490_(0.25D)
        );

        level.m_7967_(itemEntity);
    }

    // =========================================================
    // Barter
    // =========================================================
    private static ItemStack rollReward(RandomSource random) {
        // Trace with a root roll of 50: it is not below 40, 50 - 40 = 10 is below 35, so
        // resources. A roll of 80 gives 40, which is not below 35, so food.
        int rootRoll = random.m_188503_(WEIGHT_TRASH + WEIGHT_RESOURCES + WEIGHT_FOOD);

        if (rootRoll < WEIGHT_TRASH) {
            return rollTrash(random);
        }
        // Subtracting each band's weight shifts the roll so the next band's test starts at zero.
        rootRoll -= WEIGHT_TRASH;

        if (rootRoll < WEIGHT_RESOURCES) {
            return rollResources(random);
        }

        return rollFood(random);
    }

    private static ItemStack rollResources(RandomSource random) {
        int roll = random.m_188503_(
                WEIGHT_ORES_COMMON +
                        WEIGHT_ORES_RARE +
                        WEIGHT_ANCIENT_RESOURCES +
                        WEIGHT_TROPHIES_MATERIALS +
                        WEIGHT_PRIMITIVE_TOOLS_WEAPONS +
                        WEIGHT_CURIOS +
                        WEIGHT_ART
        );

        // Trace with a roll of 40: it is not below 28; 40 - 28 = 12 is not below 8; 12 - 8 = 4 is
        // below 24, so ANCIENT_RESOURCES.
        if (roll < WEIGHT_ORES_COMMON) {
            return makeStack(randomFrom(random, ORES_COMMON), random);
        }
        roll -= WEIGHT_ORES_COMMON;

        if (roll < WEIGHT_ORES_RARE) {
            return makeStack(randomFrom(random, ORES_RARE), random);
        }
        roll -= WEIGHT_ORES_RARE;

        if (roll < WEIGHT_ANCIENT_RESOURCES) {
            return makeStack(randomFrom(random, ANCIENT_RESOURCES), random);
        }
        roll -= WEIGHT_ANCIENT_RESOURCES;

        if (roll < WEIGHT_TROPHIES_MATERIALS) {
            return makeStack(randomFrom(random, TROPHIES_MATERIALS), random);
        }
        roll -= WEIGHT_TROPHIES_MATERIALS;

        if (roll < WEIGHT_PRIMITIVE_TOOLS_WEAPONS) {

            return makeStack(randomFrom(random, PRIMITIVE_TOOLS_WEAPONS), random);
        }
        roll -= WEIGHT_PRIMITIVE_TOOLS_WEAPONS;

        if (roll < WEIGHT_CURIOS) {

            return makeStack(randomFrom(random, CURIOS), random);
        }

        // Whatever passes the curios band falls to ART, the last 8 of 100.
        return makeStack(randomFrom(random, ART), random);
    }

    private static ItemStack rollFood(RandomSource random) {
        int roll = random.m_188503_(
                WEIGHT_EGGS +
                        WEIGHT_RAW_FOOD +
                        WEIGHT_SIMPLE_FOOD +
                        WEIGHT_UNCERTAIN_FOOD
        );

        // Trace with a roll of 80: 80 - 30 = 50 is not below 45; 50 - 45 = 5 is below 15, so
        // SIMPLE_FOOD.
        if (roll < WEIGHT_EGGS) {
            return makeStack(randomFrom(random, EGGS), random);
        }
        roll -= WEIGHT_EGGS;

        if (roll < WEIGHT_RAW_FOOD) {
            return makeStack(randomFrom(random, RAW_FOOD), random);
        }
        roll -= WEIGHT_RAW_FOOD;

        if (roll < WEIGHT_SIMPLE_FOOD) {
            return makeStack(randomFrom(random, SIMPLE_FOOD), random);
        }

        // The remaining band, 10 of 100, goes to UNCERTAIN_FOOD.
        return makeStack(randomFrom(random, UNCERTAIN_FOOD), random);
    }

    private static ItemStack rollTrash(RandomSource random) {
        int totalWeight =
                WEIGHT_BONES_DECAY +
                        WEIGHT_SCRAPS +
                        WEIGHT_JUNK_BLOCKS +
                        WEIGHT_JUNK_CURIOS;

        // The total is 100, with JUNK_CURIOS contributing nothing.
        int roll = random.m_188503_(totalWeight);

        if (roll < WEIGHT_BONES_DECAY) {
            return makeStack(randomFrom(random, BONES_DECAY), random);
        }
        roll -= WEIGHT_BONES_DECAY;

        if (roll < WEIGHT_SCRAPS) {
            return makeStack(randomFrom(random, SCRAPS), random);
        }
        roll -= WEIGHT_SCRAPS;

        if (roll < WEIGHT_JUNK_BLOCKS) {
            return makeStack(randomFrom(random, JUNK_BLOCKS), random);
        }

        // With WEIGHT_JUNK_CURIOS at 0 this point has no band of its own. The isEmpty guard keeps
        // randomFrom off the empty JUNK_CURIOS list and falls back to JUNK_BLOCKS.
        if (!JUNK_CURIOS.isEmpty()) {
            return makeStack(randomFrom(random, JUNK_CURIOS), random);
        }

        return makeStack(randomFrom(random, JUNK_BLOCKS), random);
    }

    /**
     * The index comes from m_188503_(list.size()); every caller passes a non-empty list.
     */
    private static ResourceLocation randomFrom(RandomSource random, List<ResourceLocation> list) {
        return list.get(random.m_188503_(list.size()));
    }

    /**
     * Resolves the id first as an item, then as a block's m_5456_ item, rejecting Items.f_41852_
     * both times; the count comes from rollCount. An id that resolves to neither logs a warning
     * and yields one FALLBACK_ITEM, so a barter always has a result.
     */
    private static ItemStack makeStack(ResourceLocation id, RandomSource random) {
        // 1) Essayer comme item
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item != null && item != Items.f_41852_) {
            return new ItemStack(item, rollCount(id, random));
        }

        // 2) Sinon essayer comme block -> block.asItem()
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        if (block != null) {
            Item blockItem = block.m_5456_(); // BlockItem ou AIR si pas d'item
            if (blockItem != null && blockItem != Items.f_41852_) {
                return new ItemStack(blockItem, rollCount(id, random));
            }
        }

        // 3) Fallback
        YapiPaleofusion.LOGGER.warn("[{}] Barter reward item/block not found: {}", "yapipaleofusion", id);
        return new ItemStack(FALLBACK_ITEM);
    }

    /**
     * Ids with m_135827_ "minecraft" are matched by exact path first, then suffix tests, then
     * substring tests anywhere in the path, otherwise 1. Order matters: pebbles reaches the
     * substring test and gets 1 + m_188503_(2), while skeleton_skull stops at 1 in the first
     * block.
     */
    private static int rollCount(ResourceLocation id, RandomSource random) {
        String ns = id.m_135827_();
        String path = id.m_135815_();

        if ("minecraft".equals(ns)) {
            if ("bone".equals(path)) return 1 + random.m_188503_(3);     // 1-3
            if ("bone_meal".equals(path)) return 1 + random.m_188503_(2); // 1-2
            if ("string".equals(path)) return 1 + random.m_188503_(2);    // 1-2
            if ("red_dye".equals(path)) return 1;                         // scrap
            if ("rotten_flesh".equals(path)) return 1 + random.m_188503_(2);
            if ("skeleton_skull".equals(path)) return 1;
        }

        if (path.endsWith("_blowgun")) return 1;
        // The suffix matches both blow_dart and tipped_blow_dart.
        if (path.endsWith("blow_dart")) return 1 + random.m_188503_(3); // 1-3
        if (path.endsWith("_egg")) return 1;
        if (path.endsWith("_painting")) return 1;
        // Substring hits include leguminocarpon_pea on "pea", platypodium_seed_pods on "seed",
        // palm_fiber on "fiber" and down on "down".
        if (path.contains("seed") || path.contains("fiber") || path.contains("down") || path.contains("pebbles") || path.contains("pea") || path.contains("slice") || path.contains("larvae")) {
            return 1 + random.m_188503_(2);
        }

        // Every other id, including ores, stones, trophies and paintings reaching here, gives
        // exactly one.
        return 1;
    }
}
