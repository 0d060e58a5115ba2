/*
 * Registers the woolly rhino entity type and supplies its attribute set when Forge posts the
 * attribute creation event. The handler reads WOOLLY_RHINO, so it depends on ENTITY_TYPES having
 * been registered before that event.
 */
package com.y221.yapipaleofusion.registry;

import com.y221.yapipaleofusion.content.entity.WoollyRhinoEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The annotation subscribes the static handler on the mod bus, which is where
 * EntityAttributeCreationEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "yapipaleofusion", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class EntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "yapipaleofusion");

    private EntityRegistry() {}

    public static final RegistryObject<EntityType<WoollyRhinoEntity>> WOOLLY_RHINO = ENTITY_TYPES.register(
            "woolly_rhino",
            () -> EntityType.Builder.m_20704_(WoollyRhinoEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.6F, 1.8F)
                    .m_20712_("woolly_rhino")
    );

    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // The attribute values come from WoollyRhinoEntity.createAttributes, so the rhino's stats
        // are changed there, not here.
        event.put(WOOLLY_RHINO.get(), WoollyRhinoEntity.createAttributes().m_22265_());
    }
}
