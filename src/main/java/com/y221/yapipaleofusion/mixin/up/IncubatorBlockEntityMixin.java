/*
 * Takes over the incubator's static spawn step for one entity id. For that id it builds the
 * entity, places it, gives it a fresh UUID and, for a Mob, runs m_6518_ with the TRIGGERED spawn
 * type before adding it to the level. Every other id passes through untouched. For the handled id,
 * the result set on the callback replaces what the incubator's own method would return.
 */
package com.y221.yapipaleofusion.mixin.up;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.peeko32213.unusualprehistory.common.block.entity.IncubatorBlockEntity")
public class IncubatorBlockEntityMixin {

    private static final ResourceLocation TITANOBOA_HEAD_ID = new ResourceLocation("unearthed_journey", "titanoboa_head");

    // Spawns the titanoboa head itself so that it gets finalized like a regular mob spawn
    @Inject(method = "spawnEntity", at = @At("HEAD"), cancellable = true, remap = false)
    private static void yapipaleofusion$finalizeTitanoboaForIncubator(ServerLevel serverLevel, BlockPos pos, ResourceLocation toSpawn, @Coerce Object recipe, CallbackInfoReturnable<Boolean> cir) {
        // Leaving the callback unset lets the incubator's own spawnEntity run for every other id.
        if (!TITANOBOA_HEAD_ID.equals(toSpawn)) {
            return;
        }

        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(toSpawn);
        // The containsKey check rejects an id the registry lacks, even if getValue handed back a
        // non-null default; false tells the caller nothing was spawned.
        if (entityType == null || !ForgeRegistries.ENTITY_TYPES.containsKey(toSpawn)) {
            cir.setReturnValue(false);
            return;
        }

        LivingEntity livingEntity = (LivingEntity) entityType.m_20615_(serverLevel);
        if (livingEntity == null) {
            cir.setReturnValue(false);
            return;
        }

        livingEntity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, 0.0F, 0.0F);
        livingEntity.m_20084_(UUID.randomUUID());

        if (livingEntity instanceof Mob mob) {
            DifficultyInstance difficulty = serverLevel.m_6436_(pos);

            mob.m_6518_(serverLevel, difficulty, MobSpawnType.TRIGGERED, null, null);
        }

        serverLevel.m_7967_(livingEntity);
        // Setting a return value also cancels the rest of the incubator's method, so the entity is
        // not spawned a second time by the original code.
        cir.setReturnValue(true);
    }
}
