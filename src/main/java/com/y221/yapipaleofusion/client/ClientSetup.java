/*
 * Client-only handlers on the mod event bus. During client setup they give the roe blocks of each
 * compat group a render layer, but only for groups whose compat check reports loaded. At renderer
 * registration they bind the woolly rhino entity type to its renderer. The two handlers are driven
 * by separate lifecycle events and share no state.
 */
package com.y221.yapipaleofusion.client;

import com.y221.yapipaleofusion.YapiPaleofusion;
import com.y221.yapipaleofusion.compat.pf.PfCompat;
import com.y221.yapipaleofusion.compat.spe.SpeCompat;
import com.y221.yapipaleofusion.compat.tde.TdeCompat;
import com.y221.yapipaleofusion.compat.uj.UjCompat;
import com.y221.yapipaleofusion.registry.EntityRegistry;
import com.y221.yapipaleofusion.registry.PfBlockRegistry;
import com.y221.yapipaleofusion.registry.SpeBlockRegistry;
import com.y221.yapipaleofusion.registry.TdeBlockRegistry;
import com.y221.yapipaleofusion.registry.UjBlockRegistry;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * value = Dist.CLIENT keeps this class from being loaded on a dedicated server, where the client
 * renderer classes it references do not exist.
 */
@Mod.EventBusSubscriber(modid = YapiPaleofusion.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    /**
     * FMLClientSetupEvent fires once per client start, after the registries have been filled, so
     * the get() calls in this handler find their blocks.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Setup handlers can run off the main thread, and enqueueWork defers the lambda to the
        // main thread, where the render layer map is written.
        event.enqueueWork(() -> {
            // The get() lookups for a group run only when its compat check passes, so a group
            // whose mod is missing is never touched.
            if (PfCompat.isLoaded()) {
                // Every roe block in every group gets the same render type from
                // RenderType.m_110463_(). A roe block added to one of these registries has to be
                // listed in its group here too, or it keeps whatever layer it would otherwise get.
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_ACIPENSER_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_ARGANODUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_CERATODUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_CHINLEA_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_CYCLURUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_HARENAICHTHYS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_MELVIUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_MYLEDAPHUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_SINAMIA_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_PROTOPSEPHURUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_SAURICHTHYS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_YANOSTEUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_POTAMOCERATODUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_LONCHIDION_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_PARAPSEPHURUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_LEPISOSTEUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(PfBlockRegistry.PF_MOOREODONTUS_ROE_BLOCK.get(), RenderType.m_110463_());
            }
            // The group checks are independent, so any mix of the four groups can be loaded,
            // including none, in which case the lambda sets nothing.
            if (SpeCompat.isLoaded()) {
                ItemBlockRenderTypes.setRenderLayer(SpeBlockRegistry.SPE_AMMONITE_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(SpeBlockRegistry.SPE_OPABINIA_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(SpeBlockRegistry.SPE_DUNKLEOSTEUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(SpeBlockRegistry.SPE_JAEKELOPTERUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(SpeBlockRegistry.SPE_ANOMALOCARIS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(SpeBlockRegistry.SPE_DIPLOCAULUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(SpeBlockRegistry.SPE_HIPPOCAMPUS_ROE_BLOCK.get(), RenderType.m_110463_());
            }
            // Two blocks only in this group; the same pattern and render type apply as in the
            // others.
            if (TdeCompat.isLoaded()) {
                ItemBlockRenderTypes.setRenderLayer(TdeBlockRegistry.TDE_COELACANTH_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(TdeBlockRegistry.TDE_AEGIROCASSIS_ROE_BLOCK.get(), RenderType.m_110463_());
            }
            // As with the groups above, a missing compat check here would let get() run on blocks
            // that may not be present.
            if (UjCompat.isLoaded()) {
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_ARAPAIMA_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_LUNGFISH_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_OXYRINCHUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_LEPORINUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_HYDROLYCUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_MASILLOSTEUS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_PALAEOPERCA_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_BRACHYPLATYSTOMA_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_SARDINOPS_ROE_BLOCK.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(UjBlockRegistry.UJ_ATURIA_ROE_BLOCK.get(), RenderType.m_110463_());
            }
        });
    }

    /**
     * Fired separately from client setup. Unlike the roe blocks it has no compat guard, so
     * EntityRegistry.WOOLLY_RHINO must be registered in every setup that reaches this client.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // WoollyRhinoRenderer::new serves as the renderer provider: the game calls it with a
        // renderer context when it builds the entity renderers.
        event.registerEntityRenderer(EntityRegistry.WOOLLY_RHINO.get(), WoollyRhinoRenderer::new);
    }
}
