// Stand-in for Minecraft 1.20.1 (host) with Forge's getRenderTypes: a block item draws on the cutout block sheet,
// any other item on a translucent sheet.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

public interface BakedModel {

    default List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) {
        if (stack.m_41720_() instanceof BlockItem) {
            return List.of(Sheets.m_110790_());
        }
        return List.of(fabulous ? Sheets.m_110792_() : Sheets.m_110791_());
    }
}
