package com.y221.yapipaleofusion.compat;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.resource.PathPackResources;

/**
 * AddPackFindersEvent is posted on the mod bus, so this subscriber must listen there.
 */
@Mod.EventBusSubscriber(modid = YPFBuiltinPacks.SELF_MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class YPFBuiltinPacks {
    private YPFBuiltinPacks() {}

    static final String SELF_MODID = "yapipaleofusion";

    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        // The event also fires for client resources; every pack here holds server data only.
        if (event.getPackType() != PackType.SERVER_DATA) return;

        addIfLoaded(event, "shineals_prehistoric_expansion", "spe_pack",
                "YapiPaleofusion: SPE Integration", "integrations/spe_pack");

        addIfLoaded(event, "dawnera", "tde_pack",
                "YapiPaleofusion: Dawnera Integration", "integrations/tde_pack");

        addIfLoaded(event, "ror", "ror_pack",
                "YapiPaleofusion: ROR Integration", "integrations/ror_pack");

        addIfLoaded(event, "unearthed_journey", "uj_pack",
                "YapiPaleofusion: UJ Integration", "integrations/uj_pack");

        addIfLoaded(event, "prehistoricfauna", "pf_pack",
                "YapiPaleofusion: PF Integration", "integrations/pf_pack");

        // Up: PF + SPE
        addIfAllLoaded(event,
                new String[]{"prehistoricfauna", "shineals_prehistoric_expansion"},
                "up_pf_spe_pack",
                "YapiPaleofusion: UP PF+SPE Advancements",
                "integrations/up_pf_spe_pack");

        // Up: PF + UJ
        addIfAllLoaded(event,
                new String[]{"prehistoricfauna", "unearthed_journey"},
                "up_pf_uj_pack",
                "YapiPaleofusion: UP PF+UJ Advancements",
                "integrations/up_pf_uj_pack");

        // Up: SPE + TDE
        addIfAllLoaded(event,
                new String[]{"shineals_prehistoric_expansion", "dawnera"},
                "up_spe_tde_pack",
                "YapiPaleofusion: UP SPE+TDE Advancements",
                "integrations/up_spe_tde_pack");

        // Up: PF + ROR + TDE
        addIfAllLoaded(event,
                new String[]{"prehistoricfauna", "ror", "dawnera"},
                "up_pf_ror_tde_pack",
                "YapiPaleofusion: UP PF+ROR+TDE Advancements",
                "integrations/up_pf_ror_tde_pack");

        // Up: TDE + UJ
        addIfAllLoaded(event,
                new String[]{"dawnera", "unearthed_journey"},
                "up_tde_uj_pack",
                "YapiPaleofusion: UP TDE+UJ Advancements",
                "integrations/up_tde_uj_pack");

        // Up: PF + SPE + TDE
        addIfAllLoaded(event,
                new String[]{"prehistoricfauna", "shineals_prehistoric_expansion", "dawnera"},
                "up_pf_spe_tde_pack",
                "YapiPaleofusion: UP PF+SPE+TDE Advancements",
                "integrations/up_pf_spe_tde_pack");

        // This pack is added whatever mods are installed and is marked required, so players cannot
        // turn it off in the pack list.
        addAlwaysRequired(
                event,
                "dimension_killer",
                "YapiPaleofusion: Dimension Killer",
                "integrations/dimension_killer"
        );
    }

    /**
     * Adds an optional pack only when its single partner mod is loaded.
     */
    private static void addIfLoaded(
            AddPackFindersEvent event,
            String requiredModId,
            String packIdPath,
            String title,
            String rootPathInJar
    ) {
        if (!ModList.get().isLoaded(requiredModId)) return;
        addPack(event, packIdPath, title, rootPathInJar, false);
    }

    /**
     * Every listed mod id must be loaded; the first missing one skips the pack. An empty array
     * would add the pack unconditionally.
     */
    private static void addIfAllLoaded(
            AddPackFindersEvent event,
            String[] requiredModIds,
            String packIdPath,
            String title,
            String rootPathInJar
    ) {
        for (String modId : requiredModIds) {
            if (!ModList.get().isLoaded(modId)) return;
        }
        addPack(event, packIdPath, title, rootPathInJar, false);
    }

    /**
     * The pack id is namespaced to this mod, e.g. "spe_pack" becomes "yapipaleofusion:spe_pack".
     * Its files are read from rootPathInJar inside this mod's own jar.
     */
    private static void addPack(
            AddPackFindersEvent event,
            String packIdPath,
            String title,
            String rootPathInJar,
            boolean required
    ) {
        IModFileInfo modFileInfo = ModList.get().getModFileById(SELF_MODID);
        // If this mod's own file cannot be found, no pack is registered and nothing is logged.
        if (modFileInfo == null) return;
        IModFile modFile = modFileInfo.getFile();

        // The source runs when the pack repository collects packs, not during this event, so the
        // pack is rebuilt on every scan.
        event.addRepositorySource(consumer -> {
            String fullId = new ResourceLocation(SELF_MODID, packIdPath).toString();

            Pack pack = Pack.m_245429_(
                    fullId,
                    Component.m_237113_(title),
                    required,
                    packId -> new PathPackResources(
                            packId,
                            true,
                            modFile.findResource(rootPathInJar)
                    ),
                    PackType.SERVER_DATA,
                    Pack.Position.TOP,
                    PackSource.f_10528_
            );

            // A null result is dropped instead of being passed to the consumer.
            if (pack != null) consumer.accept(pack);
        });
    }
    private static void addAlwaysRequired(
            AddPackFindersEvent event,
            String packIdPath,
            String title,
            String rootPathInJar
    ) {
        addPack(event, packIdPath, title, rootPathInJar, true);
    }
}
