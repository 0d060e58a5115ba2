/*
 * Adds trades to the prehistoricfauna geologist villager using items from that mod, but only when
 * that mod is loaded. One Forge event handler runs for each profession's trade setup and returns
 * early unless the event is for the geologist. It then looks up fourteen items by registry id and
 * logs a warning for each lookup that yields null. For every item that was found, it appends one
 * listing to the trade list for a villager level. An item that is not found gets no trade, and the
 * other trades still register.
 */
package com.y221.yapipaleofusion.compat.pf;

import com.y221.yapipaleofusion.YapiPaleofusion;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * With no bus argument, the static handler is subscribed to the Forge event bus, which is where
 * VillagerTradesEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "yapipaleofusion")
public class PFGeologistTrades {

    /**
     * This namespace is used both for the mod-loaded check and for every profession and item id
     * below, so all lookups target the same mod.
     */
    private static final String PF = "prehistoricfauna";

    /**
     * These values are keys into event.getTrades(), which holds one listing list per villager
     * level, from 1 (novice) to 5 (master).
     */
    private static final int NOVICE = 1;
    private static final int APPRENTICE = 2;
    private static final int JOURNEYMAN = 3;
    private static final int EXPERT = 4;
    private static final int MASTER = 5;

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {

        // Without the mod there is no geologist profession to match, so the handler exits before
        // doing any registry lookups.
        if (!ModList.get().isLoaded(PF)) return;

        // The profession is resolved on every event rather than cached, so the comparison below
        // always uses the instance currently in the registry.
        VillagerProfession geologist =
                ForgeRegistries.VILLAGER_PROFESSIONS.getValue(
                        new ResourceLocation(PF, "geologist")
                );

        if (geologist == null) return;
        // The event fires once per profession, and this identity check limits all further work to
        // the geologist's event.
        if (event.getType() != geologist) return;

        // Each item is resolved at event time by its namespaced id, and each result may be null
        // and is checked individually before use.
        Item cretKeyFrag =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "cretaceous_key_fragment")
                );

        Item henostoneOre =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "henostone_ore")
                );

        Item paleopainting =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "paleopainting")
                );

        Item sandstoneRegolith =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "sandstone_regolith")
                );

        Item siltstoneRegolith =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "siltstone_regolith")
                );

        Item chalkRegolith =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "chalk_regolith")
                );

        Item silt =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "silt")
                );

        Item ashBall =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "ash_ball")
                );

        Item taxodiumKnee =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "taxodium_knee")
                );

        Item deadOsmundacaulis =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "dead_osmundacaulis")
                );

        Item oyster =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "crassostrea_oyster")
                );

        Item mossyDirt =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "mossy_dirt")
                );

        Item algaeCarpet =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "algae_carpet")
                );

        Item mossBall =
                ForgeRegistries.ITEMS.getValue(
                        new ResourceLocation(PF, "moss_ball")
                );

        // These warnings are logged each time the geologist's trades are built, not once per game
        // session.
        if (cretKeyFrag == null) YapiPaleofusion.LOGGER.warn("PF item missing: cretaceous_key_fragment");
        if (henostoneOre == null) YapiPaleofusion.LOGGER.warn("PF item missing: henostone_ore");
        if (paleopainting == null) YapiPaleofusion.LOGGER.warn("PF item missing: paleopainting");
        if (sandstoneRegolith == null) YapiPaleofusion.LOGGER.warn("PF item missing: sandstone_regolith");
        if (siltstoneRegolith == null) YapiPaleofusion.LOGGER.warn("PF item missing: siltstone_regolith");
        if (chalkRegolith == null) YapiPaleofusion.LOGGER.warn("PF item missing: chalk_regolith");
        if (silt == null) YapiPaleofusion.LOGGER.warn("PF item missing: silt");
        if (ashBall == null) YapiPaleofusion.LOGGER.warn("PF item missing: ash_ball");
        if (taxodiumKnee == null) YapiPaleofusion.LOGGER.warn("PF item missing: taxodium_knee");
        if (deadOsmundacaulis == null) YapiPaleofusion.LOGGER.warn("PF item missing: dead_osmundacaulis");
        if (oyster == null) YapiPaleofusion.LOGGER.warn("PF item missing: crassostrea_oyster");
        if (mossyDirt == null) YapiPaleofusion.LOGGER.warn("PF item missing: mossy_dirt");
        if (algaeCarpet == null) YapiPaleofusion.LOGGER.warn("PF item missing: algae_carpet");
        if (mossBall == null) YapiPaleofusion.LOGGER.warn("PF item missing: moss_ball");

        // MerchantOffer takes the cost stack, the result stack, the maximum uses before restock,
        // the villager XP awarded, and the price multiplier. For example, this journeyman offer
        // gives 3 paleopaintings for 14 of Items.f_42616_, can be used up to 12 times, and gives
        // 10 XP per trade.
        if (paleopainting != null) {

            // Adding to the list appends this listing after the existing level-3 listings rather
            // than replacing them. The lambda builds a new offer each time it is invoked.
            event.getTrades().get(JOURNEYMAN).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 14),
                            new ItemStack(paleopainting, 3),
                            12,
                            10,
                            0.05F
                    )
            );
        }

        if (henostoneOre != null) {

            // The expert tier gets 2 henostone ore for 24, with only 8 uses and 15 XP per trade.
            event.getTrades().get(EXPERT).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 24),
                            new ItemStack(henostoneOre, 2),
                            8,
                            15,
                            0.05F
                    )
            );
        }

        if (cretKeyFrag != null) {

            // The direction is reversed here: the player hands over 1 key fragment and receives 10
            // of Items.f_42418_. It allows only 3 uses, and its 0.0F multiplier cancels any price
            // adjustment that the multiplier would scale.
            event.getTrades().get(MASTER).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(cretKeyFrag, 1),
                            new ItemStack(Items.f_42418_, 10),
                            3,
                            30,
                            0.0F
                    )
            );
        }

        if (sandstoneRegolith != null) {

            // The four novice listings (sandstone, siltstone and chalk regolith, then silt) use
            // identical terms: 7 for 4 blocks, 16 uses and 2 XP. Their list order follows the
            // order of these blocks.
            event.getTrades().get(NOVICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 7),
                            new ItemStack(sandstoneRegolith, 4),
                            16,
                            2,
                            0.05F
                    )
            );
        }

        if (siltstoneRegolith != null) {

            event.getTrades().get(NOVICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 7),
                            new ItemStack(siltstoneRegolith, 4),
                            16,
                            2,
                            0.05F
                    )
            );
        }

        if (chalkRegolith != null) {

            event.getTrades().get(NOVICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 7),
                            new ItemStack(chalkRegolith, 4),
                            16,
                            2,
                            0.05F
                    )
            );
        }

        if (silt != null) {

            event.getTrades().get(NOVICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 7),
                            new ItemStack(silt, 4),
                            16,
                            2,
                            0.05F
                    )
            );
        }

        if (ashBall != null) {

            // This is the cheapest apprentice trade, giving 3 ash balls for 1, with 16 uses.
            event.getTrades().get(APPRENTICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 1),
                            new ItemStack(ashBall, 3),
                            16,
                            5,
                            0.05F
                    )
            );
        }

        if (taxodiumKnee != null) {

            // The 0.2F multiplier is four times the 0.05F used elsewhere, so any adjustment it
            // scales moves this 34-cost price four times as far. It is limited to 4 uses.
            event.getTrades().get(APPRENTICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 34),
                            new ItemStack(taxodiumKnee, 1),
                            4,
                            10,
                            0.2F
                    )
            );
        }

        if (deadOsmundacaulis != null) {

            // This gives a single dead osmundacaulis for 6, with 12 uses and 5 XP.
            event.getTrades().get(APPRENTICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 6),
                            new ItemStack(deadOsmundacaulis, 1),
                            12,
                            5,
                            0.05F
                    )
            );
        }

        if (oyster != null) {

            // This gives 2 oysters for 5 and is the last of the four apprentice listings.
            event.getTrades().get(APPRENTICE).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 5),
                            new ItemStack(oyster, 2),
                            16,
                            5,
                            0.05F
                    )
            );
        }

        if (mossyDirt != null) {

            // The expert list also holds the henostone ore trade added above, so expert listings
            // here are henostone, mossy dirt, algae carpet and moss ball, in that order.
            event.getTrades().get(EXPERT).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 15),
                            new ItemStack(mossyDirt, 1),
                            12,
                            10,
                            0.05F
                    )
            );
        }

        if (algaeCarpet != null) {

            // The algae carpet trade costs far less than mossy dirt at the same level: 4 against
            // 15 for one block, with 16 uses instead of 12.
            event.getTrades().get(EXPERT).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 4),
                            new ItemStack(algaeCarpet, 1),
                            16,
                            5,
                            0.05F
                    )
            );
        }

        if (mossBall != null) {

            // This is the final listing: 3 moss balls for 7, with 16 uses and 5 XP.
            event.getTrades().get(EXPERT).add((trader, rand) ->
                    new MerchantOffer(
                            new ItemStack(Items.f_42616_, 7),
                            new ItemStack(mossBall, 3),
                            16,
                            5,
                            0.05F
                    )
            );
        }

    }
}
