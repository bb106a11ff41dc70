// Stand-in for Minecraft.
package net.minecraft.world.item;
import net.minecraft.tags.TagKey;
public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public boolean isEmpty() { return this.item == null || this.count <= 0; }
	public boolean is(TagKey<Item> tag) { return !this.isEmpty() && tag.contains(this.item.id()); }
	public int getCount() { return this.count; }
	public void shrink(int amount) { this.count -= amount; }
}
