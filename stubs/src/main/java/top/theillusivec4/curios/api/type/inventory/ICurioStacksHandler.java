// Curios API's ICurioStacksHandler: one curio slot type with its slot count
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();

    int getSlots();
}
