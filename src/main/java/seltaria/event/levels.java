/*
 * Forge event handlers that run a level system on the LEVELS capability. Players earn experience
 * from kills and level up. Mobs that join the world near players get a rolled level that scales
 * two of their attributes. Weapons and armor carry a level and a per-entity bonus list in their
 * NBT. Player levels feed item rolls through applyLvl, setLvlRange, rndRangeLvl and setMinAndMax,
 * while item and entity levels feed the damage handlers onattack/damagecalc, armor and
 * mobExplosionDamage. Stones dropped by onLoot merge into an item's DBonus list at the anvil, and
 * the server pushes level and experience to the client with sendLevel.
 */
package seltaria.event;

import java.util.Random;

import seltaria.items.UpgradeStone;
import seltaria.network.sendLevel;
import seltaria.properties.ILevel;
import seltaria.properties.LevelProvider;
import seltaria.proxy.CommonProxy;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.World;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Its only field is the Random, so each handler reads everything else from the event, the LEVELS
 * capability or item NBT.
 */
public class levels {
	
	/**
	 * Shared by every roll in the class: spawn levels, item levels, stone and coin drops, and the
	 * span in rndRangeLvl.
	 */
	Random random = new Random();
	
	    /**
	     * Rewrites the villager's offers for the interacting player so that any price or product
	     * using Items.field_151166_bC uses CommonProxy.coin instead. Prices paid triple, capped at
	     * 64, so 5 becomes 15 and 30 becomes 64. Goods sold keep their count. Each offer's tag is
	     * read, edited and loaded back.
	     */
	    @SubscribeEvent
	    public void villager(PlayerInteractEvent.EntityInteractSpecific ev)
	    {
	    	if(ev.getTarget() instanceof EntityVillager)
	    	{
	    		EntityVillager villager = (EntityVillager)ev.getTarget();
	    		for(MerchantRecipe recipe : villager.func_70934_b(ev.getEntityPlayer()))
	    		{
	    			 NBTTagCompound nbt = recipe.func_77395_g();
		                // The stack is rebuilt from the saved tag only to test its item; the
		                // replacement is written straight into the tag under the same key.
		                ItemStack tobuy = new ItemStack((NBTTagCompound)nbt.func_74781_a("buy"));
		                if(tobuy.func_77973_b().equals(Items.field_151166_bC))
		                {
		                	 nbt.func_74782_a("buy", new ItemStack(CommonProxy.coin,Math.min(64, tobuy.func_190916_E()*3)).func_77955_b(new NBTTagCompound()));		                }
		                 ItemStack tosell = new ItemStack((NBTTagCompound)nbt.func_74781_a("sell"));
		                if(tosell.func_77973_b().equals(Items.field_151166_bC))
		                {
		                	nbt.func_74782_a("sell", new ItemStack(CommonProxy.coin,tosell.func_190916_E()).func_77955_b(new NBTTagCompound()));
		    			
		                }
		               // buyB is only touched when func_77398_c is true, so offers with a single
		               // price keep their tag as it was.
		               if(recipe.func_77398_c())
		                {
			                ItemStack scndbuy = new ItemStack((NBTTagCompound)nbt.func_74781_a("buyB"));
			                if(scndbuy.func_77973_b().equals(Items.field_151166_bC))
			                {
			                	nbt.func_74782_a("buyB", new ItemStack(CommonProxy.coin,Math.min(64, scndbuy.func_190916_E()*3)).func_77955_b(new NBTTagCompound()));
			    			
			                }
					}
		             // Loads the edited tag back into the recipe so the coin stacks take effect on
		             // the offer.
		             recipe.func_77390_a(nbt);
	    		}
	                
	    	}
	    }
	    
	    
	    /**
	     * Scales damage from a living attacker by the level of the item it holds. For indirect
	     * sources such as arrows, a bow in the main hand is used, else one in the off hand, and
	     * nothing happens if neither hand holds an ItemBow. For direct hits, any non-empty
	     * main-hand item is passed on. damagecalc does the scaling. The shown code sets no
	     * priority, so this handler, mobExplosionDamage and armor run in whatever order Forge
	     * calls them.
	     */
	    @SubscribeEvent
	    public void onattack(LivingHurtEvent ev)
	    {
	    	if(ev.getSource().func_76346_g() instanceof EntityLivingBase)
	    	{
	    		EntityLivingBase entity = (EntityLivingBase) ev.getSource().func_76346_g();
	    		if(ev.getSource() instanceof EntityDamageSourceIndirect)
	    		{
	    			if(!entity.func_184586_b(EnumHand.MAIN_HAND).equals(ItemStack.field_190927_a) && entity.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() instanceof ItemBow)
	    			{
	    				damagecalc(ev,entity,EnumHand.MAIN_HAND);
	    			}
	    			else if(!entity.func_184586_b(EnumHand.OFF_HAND).equals(ItemStack.field_190927_a) && entity.func_184586_b(EnumHand.OFF_HAND).func_77973_b() instanceof ItemBow)
	    			{
	        			damagecalc(ev,entity,EnumHand.OFF_HAND);		
	    			}
	    			
	    		}
	    		else if(!entity.func_184586_b(EnumHand.MAIN_HAND).equals(ItemStack.field_190927_a))
	    		{
	    			damagecalc(ev,entity,EnumHand.MAIN_HAND);
	    		}	
	    	}
	    }
	    
	    /**
	     * Untagged items leave the damage as it is. An attacker below the item's weaponLevelD
	     * deals zero damage. Otherwise the damage is multiplied by power^1.012, capped at 10000,
	     * where power is the integer mean of both levels. For example, attacker 10 with item 14
	     * gives power 12 and about 12.36x.
	     */
	    public void damagecalc(LivingHurtEvent ev, EntityLivingBase entity,EnumHand hand)
	    {
	         if(entity.func_184586_b(hand).func_77942_o() && entity.func_184586_b(hand).func_77978_p().func_74764_b("weaponLevelD"))
     		{
     			int ItemLvl = entity.func_184586_b(hand).func_77978_p().func_74762_e("weaponLevelD");
     			int EntityLvl = entity.getCapability(LevelProvider.LEVELS, null).getLevels();
     			if(EntityLvl < ItemLvl)
     			{
     				ev.setAmount(0);
     			}
     			else
     			{
     			// Integer division rounds down, so levels 5 and 6 give power 5. If both levels are
     			// 0, power is 0 and the multiplier is 0.
     			int power = (EntityLvl+ItemLvl)/2;
     			float amount = ev.getAmount()*Math.min(10000,(float) Math.pow(power, 1.012));
     			if(entity.func_184586_b(hand).func_77978_p().func_74764_b("DBonus"))
                {
                    NBTTagList list = (NBTTagList)entity.func_184586_b(hand).func_77978_p().func_74781_a("DBonus");
                    for(int i = 0;i < list.func_74745_c(); i++)
                    {
                        NBTTagCompound nbt = list.func_150305_b(i);
                        // Each DBonus entry whose id equals the victim's EntityList string adds 6%
                        // per bonus lvl. It multiplies on top of the level scaling, so lvl 3 gives
                        // 1.18x. Several matching entries multiply in turn.
                        if(nbt.func_74779_i("id").equals(EntityList.func_75621_b(ev.getEntityLiving())))
                        {
                            amount = (float) (amount * (1.0+nbt.func_74762_e("lvl")*0.06));
                        }
                    }
                }
     			ev.setAmount(amount);
     			}
     		}
	    }

	    // Shows item level and bonuses in the tooltip
	    @SideOnly(Side.CLIENT)
	    @SubscribeEvent
	    public void tooltip(ItemTooltipEvent ev)
	    {
                // A stack with weaponLevelD never shows its armorLevelD line. The multiplier uses
                // the tooltip entity's level and the same formula as damagecalc. It is shown even
                // when that level is below the item's, a case where damagecalc sets the damage to
                // zero.
                if(ev.getItemStack().func_77942_o() && ev.getItemStack().func_77978_p().func_74764_b("weaponLevelD"))
                {
                    int ItemLvl = ev.getItemStack().func_77978_p().func_74762_e("weaponLevelD");
                	int EntityLvl = ev.getEntity().getCapability(LevelProvider.LEVELS, null).getLevels();
                	int power = (EntityLvl+ItemLvl)/2;
                    ev.getToolTip().add("Level : " + ItemLvl);
                    ev.getToolTip().add("Damage multiplied by " + Math.min(10000,(float) Math.pow(power, 1.012)));
                    if(ev.getItemStack().func_77978_p().func_74764_b("DBonus"))
                    {
                        NBTTagList list = (NBTTagList)ev.getItemStack().func_77978_p().func_74781_a("DBonus");
                        for(int i = 0;i < list.func_74745_c(); i++)
                        {
                            NBTTagCompound nbt = list.func_150305_b(i);

                            // Stored lvl is shown times six to match the 6% per lvl in damagecalc,
                            // so lvl 4 shows 24%.
                            ev.getToolTip().add("Damage bonus vs " + nbt.func_74779_i("id")+" ("+nbt.func_74762_e("lvl")*6+"%)");
                        }
                    }
                }
                else if(ev.getItemStack().func_77942_o() && ev.getItemStack().func_77978_p().func_74764_b("armorLevelD"))
                {
                    ev.getToolTip().add("Level : " + ev.getItemStack().func_77978_p().func_74762_e("armorLevelD"));
                    if(ev.getItemStack().func_77978_p().func_74764_b("DBonus"))
                    {
                        NBTTagList list = (NBTTagList)ev.getItemStack().func_77978_p().func_74781_a("DBonus");
                        for(int i = 0;i < list.func_74745_c(); i++)
                        {
                            NBTTagCompound nbt = list.func_150305_b(i);

                            // Armor shows the raw lvl as a percent, matching armor(), which
                            // removes lvl% of the incoming amount per matching entry.
                            ev.getToolTip().add("Resistance bonus vs " + nbt.func_74779_i("id")+" ("+nbt.func_74762_e("lvl")+"%)");
                        }
                    }
                }

	    }
	    
	    /**
	     * Works in two steps, both skipped while isLevelApplied is true. First, a non-animal
	     * EntityLiving gets a level rolled from the entityRandomLvl offsets around the average
	     * level of nearby players. Second, any entity with the capability gets its modifiers, and
	     * setModifiersApplied(true) is called afterwards. The roll's default is 0, so a draw
	     * outside both chance bands sets no level here.
	     */
	    @SubscribeEvent
		public void onEntityJoinWorld(EntityJoinWorldEvent ev) 
		{
			if (ev.getEntity() instanceof EntityLiving) 
			{
				EntityLiving entity = (EntityLiving) ev.getEntity();
				
				//Apply level to random EntityLiving
				if(!(ev.getEntity() instanceof EntityAnimal))
				{
					// Average level of players within 250; it is also 0 when no player is in
					// range, which skips the roll.
					int nearlevels = playersNear(entity, ev.getWorld());
				if(nearlevels != 0 && !entity.getCapability(LevelProvider.LEVELS, null).isLevelApplied())
					{
					int lvl = setLvlRange(random.nextDouble(), CommonProxy.entityRandomLvl.get("chance1").getDouble(), 
							nearlevels + CommonProxy.entityRandomLvl.get("min1").getInt(), 
							nearlevels + CommonProxy.entityRandomLvl.get("max1").getInt(), 
							CommonProxy.entityRandomLvl.get("chance2").getDouble(), 
							nearlevels + CommonProxy.entityRandomLvl.get("min2").getInt(), 
							nearlevels + CommonProxy.entityRandomLvl.get("max2").getInt(),
							0);
					
					// Clamped band results are at least 1, so this only filters out the default 0.
					if(lvl > 0)
					{				
					entity.getCapability(LevelProvider.LEVELS, null).setLevels(lvl);
					}
				}}
				
				//Set levels modifiers
				
				if(entity.hasCapability(LevelProvider.LEVELS, null) && !entity.getCapability(LevelProvider.LEVELS, null).isLevelApplied())
				{			
				int level = entity.getCapability(LevelProvider.LEVELS, null).getLevels();
				
					// Operation 1 multiplies the base value by 1 plus the amount, so
					// field_111267_a becomes level^1.245 times its base. Level 10 gives about
					// 17.6x and level 1 gives 1x. Level 0 gives an amount of -1.
					AttributeModifier modifier = new AttributeModifier("LevelMod",  Math.min(10000,(float) Math.pow(level,1.245)) - 1, 1);
					// Uses the same operation at 0.4 per level, so level 10 gives 5x the base of
					// field_111264_e.
					AttributeModifier atkmod = new AttributeModifier("LevelModatk",  level * 0.4, 1);
					entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(modifier);
					// The modifier is only added when entityHasAttribute finds field_111264_e in
					// the entity's attribute map.
					if(entityHasAttribute(entity, SharedMonsterAttributes.field_111264_e))
					{
						entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111121_a(atkmod);	
					}
					// Passes the scaled final value of field_111267_a to func_70606_j, so the
					// entity starts at the new total.
					entity.func_70606_j((float) entity.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
					entity.getCapability(LevelProvider.LEVELS, null).setModifiersApplied(true);
				}
			}
		}
	    
	    /**
	     * Compares every instance in the attribute map with equals and keeps scanning after a
	     * match. An empty map returns false.
	     */
	    public boolean entityHasAttribute(EntityLivingBase entity, IAttribute attributecheck)
	    {
	    	boolean check = false;
	        for (IAttributeInstance attribute : (entity.func_110140_aT().func_111146_a())) 
	    	{
	        	if(attribute.func_111123_a().equals(attributecheck))
	        	{
	        		check = true;
	        	}
	        }
	    	return check;
	    }
	    
	    /**
	     * Rolls an item level around the player's level using the itemRandomLvl config. Outside both
	     * chance bands the item gets exactly the player's level, unclamped. Creates the tag if the
	     * stack has none.
	     */
	    public void applyLvl(ItemStack stack,EntityPlayer player,String name)
	    {

                int lvl = player.getCapability(LevelProvider.LEVELS, null).getLevels();
                // Each band adds its config offsets to the player level. For example, level 20
                // with min1 -2 and max1 3 rolls 18 to 23 before the 1..maxLevel clamp.
                int itemLvl = setLvlRange(random.nextDouble(), CommonProxy.itemRandomLvl.get("chance1").getDouble(), 
                        lvl + CommonProxy.itemRandomLvl.get("min1").getInt(), 
                        lvl + CommonProxy.itemRandomLvl.get("max1").getInt(), 
                        CommonProxy.itemRandomLvl.get("chance2").getDouble(), 
                        lvl + CommonProxy.itemRandomLvl.get("min2").getInt(), 
                        lvl + CommonProxy.itemRandomLvl.get("max2").getInt(),lvl);
                if(!stack.func_77942_o())
                {
                    stack.func_77982_d(new NBTTagCompound());
                }
                // Overwrites any value already under name; playerupdate only calls this for stacks
                // that lack the key.
                stack.func_77978_p().func_74768_a(name, itemLvl);

	    }
	    
	    /**
	     * On the server side, tags each unlevelled weapon or armor stack in
	     * player.field_71071_by.field_70462_a. Because && binds tighter than ||, the test reads as
	     * "not a sword, tool or bow, or already has weaponLevelD". The else branch therefore runs
	     * only for untagged swords, tools and bows. Armor gets armorLevelD on the first tick it is
	     * found in that list.
	     */
	    @SubscribeEvent
	    public void playerupdate(LivingEvent.LivingUpdateEvent ev)
	    {
	    	
	        if(!ev.getEntityLiving().func_130014_f_().field_72995_K && ev.getEntityLiving() instanceof EntityPlayer)
	        {
		    	EntityPlayer player = (EntityPlayer) ev.getEntityLiving();
				for(ItemStack stack:player.field_71071_by.field_70462_a)
				{
					if(!(stack.func_77973_b() instanceof ItemSword) && !(stack.func_77973_b() instanceof ItemTool) && !(stack.func_77973_b() instanceof ItemBow) || (stack.func_77942_o() && stack.func_77978_p().func_74764_b("weaponLevelD")))
					{
						if(stack.func_77973_b() instanceof ItemArmor)
						{
                            if (!stack.func_77942_o() || !stack.func_77978_p().func_74764_b("armorLevelD")) {
                                applyLvl(stack, player, "armorLevelD");
                            }
                        }
					}
					else
					{
						applyLvl(stack,player,"weaponLevelD");
					}
				}
			
	        }

	    }
	    /**
	     * Players above level 24 gain one looting level per 25 levels. Level 24 adds nothing, 25
	     * to 49 add 1, and 60 adds 2.
	     */
	    @SubscribeEvent
	    public void looting(LootingLevelEvent ev)
	    {
	    	if(ev.getDamageSource().func_76346_g() instanceof EntityPlayerMP)
	    	{
	    		int looting = ev.getLootingLevel();
	    		EntityPlayerMP player = (EntityPlayerMP) ev.getDamageSource().func_76346_g();
	    		if(player.getCapability(LevelProvider.LEVELS, null).getLevels() > 24)
	    		{	    		int bonus = MathHelper.func_76141_d((player.getCapability(LevelProvider.LEVELS, null).getLevels()/25));
	    		ev.setLootingLevel(looting + bonus);
	    		}

	    	}
	    }
	    
	    /**
	     * Applies the same per-25-levels bonus to block drops. The block's drops are generated
	     * again with fortune raised by the bonus, and they replace the event's list. Silk touch
	     * harvests and empty drop lists are left alone.
	     */
	    @SubscribeEvent
	    public void fortune(BlockEvent.HarvestDropsEvent ev)
	    {
	    	if(ev.getHarvester() instanceof EntityPlayerMP)
	    	{
	    		EntityPlayerMP player = (EntityPlayerMP)ev.getHarvester();
	    		if(player.getCapability(LevelProvider.LEVELS, null).getLevels() > 24 && !ev.isSilkTouching() && ev.getDrops().size()>0)
	    		{
	    			// A fresh list is filled first, because the event's own list is cleared before
	    			// the new drops are copied in.
	    			NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		    		int bonus = MathHelper.func_76141_d((player.getCapability(LevelProvider.LEVELS, null).getLevels()/25));
		    		ev.getState().func_177230_c().getDrops(drops, ev.getWorld(), ev.getPos(), ev.getState(), ev.getFortuneLevel() + bonus);
		    		ev.getDrops().clear();
		    		ev.getDrops().addAll(drops);
	    		}	    		
	    	}
	    }
	    
	    /**
	     * Sends the stored level and xp so the client's copy matches the server after login.
	     */
	    @SubscribeEvent
	    public void playerJoin(PlayerEvent.PlayerLoggedInEvent ev)
	    {
	    	if(ev.player instanceof EntityPlayerMP)
	    	{
	    		EntityPlayer player = ev.player;
	    		ILevel cap = player.getCapability(LevelProvider.LEVELS, null);
	    		CommonProxy.network.sendTo(new sendLevel(cap.getLevels(),cap.getXp()), (EntityPlayerMP) player);
	    	}
	    }
	    
	    /**
	     * Resends level and xp after a dimension change so the client stays in sync.
	     */
	    @SubscribeEvent
	    public void playerdim(PlayerEvent.PlayerChangedDimensionEvent ev)
	    {
	    	if(ev.player instanceof EntityPlayerMP)
	    	{
	    		EntityPlayer player = ev.player;
	    		ILevel cap = player.getCapability(LevelProvider.LEVELS, null);
	    		CommonProxy.network.sendTo(new sendLevel(cap.getLevels(),cap.getXp()), (EntityPlayerMP) player);
	    	}
	    }
	    /**
	     * Server-only through the world flag; the cast to EntityPlayerMP relies on server-side
	     * players being that type.
	     */
	    @SubscribeEvent
	    public void playerRespawn(PlayerEvent.PlayerRespawnEvent ev)
	    {
	        if(!ev.player.field_70170_p.field_72995_K) {
                ILevel cap = ev.player.getCapability(LevelProvider.LEVELS, null);
                CommonProxy.network.sendTo(new sendLevel(cap.getLevels(), cap.getXp()), (EntityPlayerMP) ev.player);
            }
	    }
	    
	    /**
	     * Carries level and xp from the old player to the new one. A death above level 1 loses a
	     * tenth of the old level's max xp. If that goes negative, one level is lost and the
	     * shortfall comes off the lower level's max. For example, max 1000 and xp 50 gives -50, so
	     * xp becomes getMaxXp(lvl-1) minus 50.
	     */
	    @SubscribeEvent
	    public void playerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone ev)
	    {
			ILevel origincap = ev.getOriginal().getCapability(LevelProvider.LEVELS, null);
			ILevel cap = ev.getEntityPlayer().getCapability(LevelProvider.LEVELS, null);
			int lvl = origincap.getLevels();
			
			// Players at level 1 keep their xp on death, and at most one level is lost per death.
			if(ev.isWasDeath() && lvl>1)
			{
				float xplost = (float) (origincap.getMaxXp()/10.0);
				float newxp = origincap.getXp() - xplost;
				if(newxp<0)
				{
					lvl--;
					newxp+=origincap.getMaxXp(lvl);
					
				}
				cap.setLevels(lvl);
				cap.setXp(newxp);
			}
			else
			{
				cap.setLevels(lvl);
				cap.setXp(origincap.getXp());
			}
	    }
	    
	    /**
	     * Awards xp to a player killer below CommonProxy.maxLevel. The gain is 100 per victim
	     * level, damped by 0.976^level and by 0.95 per level of gap either way. It gets 1.25x when
	     * the victim outranks the player. For example, player 10 killing level 12 gets 1200 ×
	     * 0.747 × 0.9025 × 1.25, about 1011.
	     */
	    @SubscribeEvent
	    public void onLivingDeath(LivingDeathEvent ev)
	    {
            if (ev.getSource().func_76346_g() instanceof EntityPlayer) {

                EntityPlayer player = (EntityPlayer) ev.getSource().func_76346_g();
	    		EntityLivingBase living = ev.getEntityLiving();
                if (player.hasCapability(LevelProvider.LEVELS, null) && living.hasCapability(LevelProvider.LEVELS, null)) {

                    int playerLvl = player.getCapability(LevelProvider.LEVELS, null).getLevels();
                    if (playerLvl < CommonProxy.maxLevel) {
                        int entityLvl = living.getCapability(LevelProvider.LEVELS, null).getLevels();

                        int lvlGap = Math.abs(playerLvl - entityLvl);
                        double xpGain = (entityLvl * 100);
                        xpGain = xpGain * Math.pow(0.976F, entityLvl);
                        xpGain = xpGain * Math.pow(0.95F, lvlGap);

                        if(playerLvl<entityLvl)
                            xpGain = xpGain * 1.25;
                        player.getCapability(LevelProvider.LEVELS, null).addXp((float) xpGain);

                        float currentXP = player.getCapability(LevelProvider.LEVELS, null).getXp();
                        ILevel cap = player.getCapability(LevelProvider.LEVELS, null);
                        double playermaxXP = cap.getMaxXp();

                        // Strictly greater: xp equal to the max does not level up. Only one level
                        // is gained per kill, and the excess carries over even if it exceeds the
                        // next max.
                        if (currentXP > playermaxXP) {
                            cap.addLevels(1);
                            cap.setXp((float) (currentXP - playermaxXP));
                            player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.8F, 1.8F);

                        }
                        // Sent after every award, whether or not a level was gained; the cast
                        // assumes the killer is a server player.
                        CommonProxy.network.sendTo(new sendLevel(cap.getLevels(), cap.getXp()), (EntityPlayerMP) player);

                    }
                }
            }

	    }
	    
	    /**
	     * For kills by a player, may add a stone and coins to the drops. The stone chance is 0.1%
	     * per looting level plus one, so looting 3 gives 0.4%. The stone's Bonus tag holds the
	     * victim's EntityList string and a lvl of 1 to 4, the shape onAnvil reads.
	     */
	    @SubscribeEvent
	    public void onLoot(LivingDropsEvent ev)
	    {
	    	
	    	if(ev.getSource().func_76346_g() instanceof EntityPlayer)
	    	{
	    		
	    		EntityLivingBase entity = ev.getEntityLiving();
	    			// Entities without a func_75621_b string never drop a stone, since its bonus
	    			// needs an id to match.
	    			if(random.nextDouble() < 0.001 * (ev.getLootingLevel()+1) && EntityList.func_75621_b(entity) != null)
		    		{
	    				ItemStack stack = new ItemStack(CommonProxy.stone,1,0);
	    				NBTTagCompound nbt = new NBTTagCompound();
	    				nbt.func_74778_a("id",EntityList.func_75621_b(entity));
	    				nbt.func_74768_a("lvl",random.nextInt(4)+1);
	    				NBTTagCompound stackTag = new NBTTagCompound();
	    				stackTag.func_74782_a("Bonus", nbt);
	    				stack.func_77982_d(stackTag);
	    				EntityItem item = new EntityItem(entity.func_130014_f_(),entity.field_70165_t,entity.field_70163_u,entity.field_70161_v,stack);
	    				ev.getDrops().add(item);		    		
		    		}

	    			
	    			// Coins drop one time in six. The count is the victim level divided by a
	    			// random 6 to 20, and at least 1, so level 40 gives 2 to 6.
	    			if(random.nextInt(6)==0)
	    			{    	    			
	    			int count = Math.max(1, entity.getCapability(LevelProvider.LEVELS, null).getLevels()/(6+random.nextInt(15)) );
	    			ItemStack coinstack = new ItemStack(CommonProxy.coin,count,0);
	    			EntityItem itemcoin = new EntityItem(entity.func_130014_f_(),entity.field_70165_t,entity.field_70163_u,entity.field_70161_v,coinstack);
	    			ev.getDrops().add(itemcoin);	    			
	    			}

	    	}
	    }
	    
	    @SubscribeEvent
	    public void onAnvil(AnvilUpdateEvent ev)
	    {
            // Needs a single levelled weapon or armor on the left and a tagged UpgradeStone on the
            // right. The stone's Bonus compound is appended to the item's DBonus list on a new
            // output stack. The cost is 5 per bonus lvl, so lvl 3 costs 15, and one stone is used.
            if(!ev.getLeft().func_190926_b() && ev.getLeft().func_77942_o() && (ev.getLeft().func_77978_p().func_74764_b("weaponLevelD") || ev.getLeft().func_77978_p().func_74764_b("armorLevelD")) && ev.getRight().func_77973_b() instanceof UpgradeStone && ev.getRight().func_77942_o() && ev.getLeft().func_190916_E()==1)
            {
                    NBTTagCompound nbt = ev.getLeft().func_77978_p().func_74737_b();
                    // Caps the list at three bonuses; a fourth stone produces no output.
                    if(!nbt.func_74764_b("DBonus") || ((NBTTagList)nbt.func_74781_a("DBonus")).func_74745_c()<3)
                    {

                    NBTTagCompound rnbt = ev.getRight().func_77978_p();

                    NBTTagList list = (NBTTagList) (nbt.func_74764_b("DBonus") ? nbt.func_74781_a("DBonus") : new NBTTagList());

                    // A stone whose id already appears in the list cancels the event, so one
                    // entity cannot be listed twice on an item.
                    for(NBTBase n : list)
                    {
                            if(((NBTTagCompound)n).func_74779_i("id").equals(((NBTTagCompound)rnbt.func_74781_a("Bonus")).func_74779_i("id")))
                            {
                                    ev.setCanceled(true);
                            }
                    }
                    list.func_74742_a(rnbt.func_74781_a("Bonus"));
                    nbt.func_74782_a("DBonus", list);
                    ItemStack out = ev.getLeft().func_77946_l();
                    out.func_77982_d(nbt);
                    int costmult = ((NBTTagCompound) rnbt.func_74781_a("Bonus")).func_74762_e("lvl");
                    ev.setCost(5*costmult);
                    ev.setMaterialCost(1);
                    ev.setOutput(out);
                }
            }

	    }
	    
	    /**
	     * Averages the levels of players in field_72996_f within distance 250 of the entity,
	     * rounding down. Players at 10 and 15 give 12. With none in range it returns 0 rather than
	     * dividing by zero.
	     */
	    public int playersNear(EntityLivingBase entity, World world)
	    {
	        int totalLevels = 0;
			int count = 0;
	        for(int i = 0; i<world.field_72996_f.size();i++ )
	        {
	            if(world.field_72996_f.get(i) instanceof EntityPlayer && (entity.func_70032_d(world.field_72996_f.get(i)) <= 250)){
	            	totalLevels+=world.field_72996_f.get(i).getCapability(LevelProvider.LEVELS, null).getLevels();
					count++;
	            }
	        }
	        
	        return (count == 0 ? 0 : totalLevels/count);
	    }
	    
	    /**
	     * Picks a band with one uniform draw. A draw up to c1 rolls in min1..max1, a draw up to
	     * c1+c2 rolls in min2..max2, and anything higher returns defaultvalue unclamped. With c1
	     * 0.1 and c2 0.2, a draw of 0.25 lands in the second band. Band results are clamped to
	     * 1..CommonProxy.maxLevel.
	     */
	    public int setLvlRange(double ndouble, double c1, int min1, int max1, double c2, int min2, int max2, int defaultvalue)
	    {
	    	if(ndouble <= c1)
	    	{
	    		return setMinAndMax(rndRangeLvl(min1,max1),1, CommonProxy.maxLevel);
	    	}
	    	if(ndouble <= c1+c2)
	    	{
	    		return setMinAndMax(rndRangeLvl(min2,max2),1,CommonProxy.maxLevel);
	    	}
	    	return defaultvalue;
	    }
	    
	    /**
	     * The lower bound is applied first, so if min exceeded max the result would be max.
	     */
	    public int setMinAndMax(int value, int min, int max)
	    {
	        value = Math.max(min,value);
	        value = Math.min(max, value);
	        	
	        return value;
	    }
	    
	    /**
	     * Both ends are inclusive, so min 3 and max 5 give 3, 4 or 5. max must not be below min,
	     * since nextInt throws on a bound of zero or less.
	     */
	    public int rndRangeLvl(int min, int max)
	    {
	        return min + random.nextInt((max - min) + 1);
	    }
        /**
         * When func_94541_c is true and the causing entity is an EntityLiving with the capability,
         * the damage rises by 40% per level. A level 5 source turns 10 damage into 30.
         */
        @SubscribeEvent
        public void mobExplosionDamage(LivingHurtEvent ev)
        {
            if(ev.getSource().func_94541_c() && (ev.getSource().func_76346_g() instanceof EntityLiving) &&
                    ev.getSource().func_76346_g().hasCapability(LevelProvider.LEVELS,null))
            {
                float damage = ev.getAmount()*(1 + (0.4F * ev.getSource().func_76346_g().getCapability(LevelProvider.LEVELS,null).getLevels()));
                ev.setAmount(damage);
            }
        }
        /**
         * Reduces damage to players from armor levels and resistance bonuses. Every stack from
         * func_184193_aE, empty ones included, adds to the divisor. Armor at or below the player's
         * level counts the integer mean of both levels, and anything else counts half the player
         * level, each at 0.085 per point. For example, a level 20 player with four level 20 pieces
         * has reduce 1 + 4 × 0.85 = 4.4, so 10 damage becomes about 2.27.
         */
        @SubscribeEvent
        public void armor(LivingHurtEvent ev)
        {
            float reduce = 1F;
            float percent = 0f;
            if(ev.getEntityLiving() instanceof EntityPlayer)
            {
                EntityPlayer player = (EntityPlayer) ev.getEntityLiving();
                int PlayerLvl = player.getCapability(LevelProvider.LEVELS, null).getLevels();

                for (ItemStack stack : player.func_184193_aE())
                {
                    if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("armorLevelD") && stack.func_77978_p().func_74762_e("armorLevelD")<=PlayerLvl)
                    {
                        // The integer mean is taken before scaling, so armor 15 with player 20
                        // gives 17 and adds 1.445.
                        reduce+=((stack.func_77978_p().func_74762_e("armorLevelD")+PlayerLvl)/2)*0.085F;
                    }
                    else
                    {
                        reduce+=(PlayerLvl/2)*0.085F;
                    }
                    if(stack.func_77942_o() && stack.func_77978_p().func_74764_b("DBonus"))
                    {
                        NBTTagList list = (NBTTagList)stack.func_77978_p().func_74781_a("DBonus");
                        for(int i = 0;i < list.func_74745_c(); i++)
                        {
                            NBTTagCompound nbt = list.func_150305_b(i);
                            // Damage without an attacking entity (falls, fire...) gets no bonus
                            if(ev.getSource().func_76346_g() != null && nbt.func_74779_i("id").equals(EntityList.func_75621_b(ev.getSource().func_76346_g())))
                            {
                                // Each match removes lvl percent of the incoming amount, not of a
                                // running total, so lvl 4 on a 10 damage hit removes 0.4.
                                percent = (float) (percent + (ev.getAmount()*nbt.func_74762_e("lvl")*0.01));
                            }
                        }
                    }
                }
                // Bonus percentages are subtracted first, then the remainder is divided by the
                // summed reduce.
                ev.setAmount((ev.getAmount()-percent)/reduce);
            }

        }

}
