/*
 * Checks what the mod sets up at launch depending on which other mods are present. The tests cover
 * its registered blocks, items and entity types, its creative tab, the data packs it adds, and its
 * biome modifier. Several tests launch more than once and expect the registries and packs to
 * reflect only the latest launch. ownIds narrows a Forge registry to the paths under the mod's own
 * namespace, which is how the tests measure that content appears only for loaded mods.
 */
package com.y221.yapipaleofusion;

import static com.y221.yapipaleofusion.TestWorld.get;
import static com.y221.yapipaleofusion.TestWorld.launch;
import static com.y221.yapipaleofusion.TestWorld.mobType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.HostLauncher;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    private static final String SPE = "shineals_prehistoric_expansion";

    private static Set<String> ownIds(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(YapiPaleofusion.MODID)).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
    }

    @Test
    void registersTheCompatContentOfLoadedModsOnly() {
        launch(false, SPE);
        Block egg = get(ForgeRegistries.BLOCKS, "yapipaleofusion:spe_dodo_egg");
        assertNotNull(get(ForgeRegistries.BLOCKS, "yapipaleofusion:spe_ammonite_roe"));
        assertNotNull(get(ForgeRegistries.ITEMS, "yapipaleofusion:spe_dodo_egg_placer"));
        // The egg block entity type accepts the egg block's default state.
        assertTrue(get(ForgeRegistries.BLOCK_ENTITY_TYPES, "yapipaleofusion:timed_hatch_egg").m_155262_(egg.m_49966_()));
        assertNotNull(get(ForgeRegistries.ENTITY_TYPES, "yapipaleofusion:woolly_rhino"));

        launch(false);
        // With no compat mod loaded, the mod registers no blocks or items of its own.
        assertEquals(Set.of(), ownIds(ForgeRegistries.BLOCKS));
        assertEquals(Set.of(), ownIds(ForgeRegistries.ITEMS));
    }

    @Test
    void creativeTabListsTheItemsOfTheLoadedMods() {
        launch(false, SPE, "ror");
        CreativeModeTab tab = ForgeRegistry.byKey(Registries.f_279569_).getValue(new ResourceLocation("yapipaleofusion:yapipaleofusion"));
        // The tab's items are built before they are read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        Set<String> shown = tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).collect(Collectors.toSet());
        // The tab shows every item the mod registered, and nothing else.
        assertEquals(ownIds(ForgeRegistries.ITEMS), shown);
        assertTrue(shown.contains("ror_tyrannosaurus_egg_placer") && shown.contains("spe_ammonite_roe"));
    }

    @Test
    void addsThePacksOfTheLoadedModsAndTheirCombinations() {
        List<Pack> packs = launch(false, "prehistoricfauna", SPE).packs();
        // The order is checked too: the SPE pack, the pf pack, their combined pack, then
        // dimension_killer.
        assertEquals(List.of("yapipaleofusion:spe_pack", "yapipaleofusion:pf_pack", "yapipaleofusion:up_pf_spe_pack", "yapipaleofusion:dimension_killer"),
                packs.stream().map(Pack::m_10446_).toList());
        // Of the four packs, only dimension_killer passes the m_10449_ filter.
        assertEquals(List.of("yapipaleofusion:dimension_killer"), packs.stream().filter(Pack::m_10449_).map(Pack::m_10446_).toList());
    }

    @Test
    void biomeModifiersRemoveTheSpawnsAndFeaturesOfLoadedMods() {
        for (boolean modsLoaded : new boolean[] {true, false}) {
            HostLauncher.Launch launch = modsLoaded ? launch(false, SPE, "dawnera", "prehistoricfauna") : launch(false);
            ModifiableBiomeInfo.BiomeInfo.Builder biome = new ModifiableBiomeInfo.BiomeInfo.Builder();
            List<MobSpawnSettings.SpawnerData> spawns = biome.getMobSpawnSettings().getSpawner(MobCategory.CREATURE);
            List<Holder<PlacedFeature>> features = biome.getGenerationSettings().getFeatures(GenerationStep.Decoration.VEGETAL_DECORATION);
            // Each namespace gets one creature spawn and, except SPE, one vegetal feature, so SPE
            // is checked only for spawns.
            for (String mod : List.of(SPE, "ror", "dawnera", "unearthed_journey", "prehistoricfauna", "minecraft")) {
                // Putting the pass flag in the id gives each pass a freshly registered mob type.
                spawns.add(new MobSpawnSettings.SpawnerData(mobType(mod + ":test_" + modsLoaded), 10, 1, 2));
                ResourceKey<PlacedFeature> key = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature")), new ResourceLocation(mod, "tree"));
                if (!mod.equals(SPE)) features.add(() -> Optional.of(key));
            }
            // Runs the modifier against the builder only, with a null biome.
            launch.modifyBiome(null, biome);

            Set<String> keptSpawns = spawns.stream().map(s -> ForgeRegistries.ENTITY_TYPES.getKey(s.f_48404_).m_135827_()).collect(Collectors.toSet());
            Set<String> keptFeatures = features.stream().map(f -> f.m_203543_().get().m_135782_().m_135827_()).collect(Collectors.toSet());
            // With SPE, dawnera and prehistoricfauna loaded, their spawns and features are
            // removed. ror and unearthed_journey are not loaded in this launch, so theirs stay, as
            // do minecraft's. Without compat mods nothing is removed.
            assertEquals(modsLoaded ? Set.of("ror", "unearthed_journey", "minecraft") : Set.of(SPE, "ror", "dawnera", "unearthed_journey", "prehistoricfauna", "minecraft"), keptSpawns);
            assertEquals(modsLoaded ? Set.of("ror", "unearthed_journey", "minecraft") : Set.of("ror", "dawnera", "unearthed_journey", "prehistoricfauna", "minecraft"), keptFeatures);
        }
    }
}
