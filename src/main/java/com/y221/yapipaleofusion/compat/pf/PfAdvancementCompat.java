/*
 * Grants chosen criteria of prehistoricfauna advancements to each player who logs in, for every
 * optional mod listed in a fixed table that is not loaded. The table maps each mod id to
 * advancement ids and the criterion names to grant for them. The login handler skips mods that are
 * present and passes each remaining advancement's criteria to grantCriteria. grantCriteria
 * resolves the advancement on the server and feeds criteria to the player's advancement tracker.
 * Some advancements, such as fragile, appear under several mods, so their granted criteria add up
 * across every absent mod.
 */
package com.y221.yapipaleofusion.compat.pf;

import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "yapipaleofusion")
public final class PfAdvancementCompat {

    /**
     * The private constructor keeps the class from being instantiated, since all of its state and
     * behavior are static.
     */
    private PfAdvancementCompat() {}

    // Map<modid, Map<advancement id, List<criteria>>>
    private static final Map<String, Map<ResourceLocation, List<String>>> CRITERIA_TO_GRANT_IF_MOD_MISSING = Map.of(
            "shineals_prehistoric_expansion", Map.of(
                    rl("prehistoricfauna", "prehistoricfauna/general/anti_lorax"), List.of(
                            "spe_ginkgo", "juniper"
                    ),
                    rl("prehistoricfauna", "prehistoricfauna/general/fragile"), List.of(
                            "spe_eggs"
                    ),
                    rl("prehistoricfauna", "prehistoricfauna/general/master_paleontologist"), List.of(
                            "spe_skeletons"
                    )
            ),
            "dawnera", Map.of(
                    rl("prehistoricfauna", "prehistoricfauna/general/river_monsters"), List.of(
                            "alligator_gar", "coelacanth", "sabertooth_salmon", "sturgeon"
                    ),
                    rl("prehistoricfauna", "prehistoricfauna/general/cool_river_monsters"), List.of(
                            "diplocaulus"
                    ),
                    rl("prehistoricfauna", "prehistoricfauna/general/fragile"), List.of(
                            "tde_eggs"
                    )
            ),
            "unearthed_journey", Map.of(
                    rl("prehistoricfauna", "prehistoricfauna/general/anti_lorax"), List.of(
                            "acai_palm", "betula", "cocos_nucifera", "leguminocarpon", "mangaris", "palaeoraphe", "pine"
                    ),
                    rl("prehistoricfauna", "prehistoricfauna/general/cool_river_monsters"), List.of(
                            "uj_lungfish", "uj_hydrolycus", "uj_leporinus", "uj_palaeoperca"
                    ),
                    rl("prehistoricfauna", "prehistoricfauna/general/fragile"), List.of(
                            "uj_eggs"
                    )
            ),
            "ror", Map.of(
                    rl("prehistoricfauna", "prehistoricfauna/general/fragile"), List.of(
                            "ror_eggs"
                    )
            )
    );

    /**
     * This helper is used only by the table initializer to build namespaced advancement ids.
     */
    private static ResourceLocation rl(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match both filters out non-server player instances and binds the player that
        // is needed to reach the server's advancement data.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // The table's advancements all live in the prehistoricfauna namespace, so without that mod
        // there is nothing to grant.
        if (!ModList.get().isLoaded("prehistoricfauna")) {
            return;
        }

        // Map.of has no defined iteration order, so mods and advancements may be processed in any
        // order from run to run.
        for (var modEntry : CRITERIA_TO_GRANT_IF_MOD_MISSING.entrySet()) {
            // A loaded mod's criteria are left untouched here, so they must be earned through that
            // mod's normal triggers.
            if (ModList.get().isLoaded(modEntry.getKey())) {
                continue;
            }

            for (var advancementEntry : modEntry.getValue().entrySet()) {
                grantCriteria(player, advancementEntry.getKey(), advancementEntry.getValue());
            }
        }
    }

    /**
     * This runs on every login, so the same criteria are passed again each time the player joins.
     */
    private static void grantCriteria(ServerPlayer player, ResourceLocation advancementId, List<String> criteria) {
        // An id that does not resolve to an advancement is skipped without logging, unlike the
        // item lookups in the trade handler.
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(advancementId);
        if (advancement == null) {
            return;
        }

        PlayerAdvancements playerAdvancements = player.m_8960_();
        for (String criterion : criteria) {
            // The check is re-evaluated before each criterion. Once m_8193_ reports true for the
            // advancement's progress, the remaining criteria in the list are not passed to
            // m_135988_.
            if (!playerAdvancements.m_135996_(advancement).m_8193_()) {
                playerAdvancements.m_135988_(advancement, criterion);
            }
        }
    }
}
