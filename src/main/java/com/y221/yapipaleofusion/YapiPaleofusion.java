/*
 * Mod entry point, built by Forge once from the @Mod annotation at load time. Its constructor
 * hooks the core deferred registers and each compat group's setup onto the mod event bus, and
 * registers the client config spec. The register calls only attach listeners; the entries
 * themselves are created later, when the bus fires its registry events.
 */
package com.y221.yapipaleofusion;

import com.mojang.logging.LogUtils;
import com.y221.yapipaleofusion.compat.pf.PfCompat;
import com.y221.yapipaleofusion.compat.ror.RorCompat;
import com.y221.yapipaleofusion.compat.spe.SpeCompat;
import com.y221.yapipaleofusion.compat.tde.TdeCompat;
import com.y221.yapipaleofusion.compat.uj.UjCompat;
import com.y221.yapipaleofusion.config.YapiClientConfig;
import com.y221.yapipaleofusion.content.egg.EggBlockEntityRegistry;
import com.y221.yapipaleofusion.registry.BiomeModifierRegistry;
import com.y221.yapipaleofusion.registry.BlockRegistry;
import com.y221.yapipaleofusion.registry.CreativeTabRegistry;
import com.y221.yapipaleofusion.registry.EntityRegistry;
import com.y221.yapipaleofusion.registry.ItemRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(YapiPaleofusion.MODID)
public class YapiPaleofusion {

    public static final String MODID = "yapipaleofusion";
    /**
     * Shared logger; it prefixes its own messages with MODID.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public YapiPaleofusion() {
        LOGGER.info("[{}] Initializing mod", MODID);
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        CreativeTabRegistry.TABS.register(modEventBus);
        // The client config goes through ModLoadingContext rather than the event bus, so its place
        // among the bus registrations does not tie it to them.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, YapiClientConfig.SPEC);
        BiomeModifierRegistry.BIOME_MODIFIER_SERIALIZERS.register(modEventBus);
        BlockRegistry.BLOCKS.register(modEventBus);
        ItemRegistry.ITEMS.register(modEventBus);
        EntityRegistry.ENTITY_TYPES.register(modEventBus);
        EggBlockEntityRegistry.BLOCK_ENTITIES.register(modEventBus);
        // Each compat class gets the same mod bus as the core registers, so anything it adds is
        // handled in the same registry events.
        SpeCompat.register(modEventBus);
        RorCompat.register(modEventBus);
        TdeCompat.register(modEventBus);
        UjCompat.register(modEventBus);
        PfCompat.register(modEventBus);
    }
}
