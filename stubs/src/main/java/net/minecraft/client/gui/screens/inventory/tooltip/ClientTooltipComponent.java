// Minecraft's ClientTooltipComponent: one line of a tooltip as it is laid out
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;

public interface ClientTooltipComponent {
    int m_142103_();

    int m_142069_(Font font);
}
