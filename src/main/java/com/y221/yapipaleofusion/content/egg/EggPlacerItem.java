/*
 * Places one configured egg block in the space next to the clicked face, then takes one item from
 * the stack unless the player's m_7500_ check is true.
 */
package com.y221.yapipaleofusion.content.egg;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

public class EggPlacerItem extends Item {
    /**
     * Resolved with get() only when the item is used, not when the item is built.
     */
    private final RegistryObject<Block> eggBlock;

    public EggPlacerItem(Item.Properties props, RegistryObject<Block> eggBlock) {
        super(props);
        this.eggBlock = eggBlock;
    }

    // Places the egg in the space on the clicked face, where the egg can survive
    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_().m_121945_(ctx.m_43719_());
        BlockState egg = this.eggBlock.get().m_49966_();
        if (!level.m_8055_(pos).m_60795_() || !egg.m_60734_().m_7898_(egg, level, pos)) {
            return InteractionResult.PASS;
        }

        // The block and stack change only when f_46443_ is false, and the returned result is
        // derived from that same flag.
        if (!level.f_46443_) {
            level.m_7731_(pos, egg, 3);
            Player player = ctx.m_43723_();
            // A use with no player still consumes one item.
            if (player == null || !player.m_7500_()) {
                ctx.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
