// Stand-in for Minecraft's PlaceOnWaterBlockItem: places its block above what it is used on, where the block can survive.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class PlaceOnWaterBlockItem extends BlockItem {
    public PlaceOnWaterBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * In this stub, using the item on a block places its block above it; Minecraft's version
     * returns PASS here and places through use with a fluid ray trace.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos surface = context.m_8083_().m_7494_();
        if (!level.m_8055_(surface).m_60795_() || !m_40614_().m_7898_(m_40614_().m_49966_(), level, surface)) {
            return InteractionResult.PASS;
        }
        level.m_7731_(surface, m_40614_().m_49966_(), 11);
        if (context.m_43723_() == null || !context.m_43723_().m_7500_()) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
