// Stand-in for Minecraft.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
public class Player extends LivingEntity {
	public final List<String> messages = new ArrayList<>();
	public ItemStack mainHandItem = ItemStack.EMPTY;
	public Player(net.minecraft.world.level.Level level) { super(EntityType.PLAYER, level); }
	/**
	 * Only records the text in messages, showing no chat.
	 */
	public void sendSystemMessage(String message) { this.messages.add(message); }
}
