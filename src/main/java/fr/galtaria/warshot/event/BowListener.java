/*
 * Bukkit listener that fans five server events out to the static effect methods of the bow
 * classes: bow shots, projectile hits, entity-on-entity damage, creature spawns and explosion
 * primes. It filters nothing, so every event reaches each of its handlers. The handlers run one
 * after another in the order written, all on the same event object, so a change one makes to that
 * event, such as cancelling it or setting its damage, is what the next one sees.
 */
package fr.galtaria.warshot.event;

import fr.galtaria.warshot.bow.ChickenBow;
import fr.galtaria.warshot.bow.EnderBow;
import fr.galtaria.warshot.bow.ExplosionBow;
import fr.galtaria.warshot.bow.FireballBow;
import fr.galtaria.warshot.bow.HeroiqueBow;
import fr.galtaria.warshot.bow.LightningBow;
import fr.galtaria.warshot.bow.PretreBow;
import fr.galtaria.warshot.bow.RandomBow;
import fr.galtaria.warshot.bow.WitherBow;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

public class BowListener implements Listener {

	@EventHandler
	public void onShootBow(EntityShootBowEvent e){
		ChickenBow.EggBowEffect(e);
		EnderBow.EnderBowEffect(e);
		ExplosionBow.ExplosionBowEffect(e);
		FireballBow.FireballBowEffect(e);
		HeroiqueBow.HeroiqueBowEffect(e);
		LightningBow.LightningBowEffect(e);
		PretreBow.DivinBowEffect(e);
		RandomBow.RandomBowEffect(e);
		WitherBow.WitherBowEffect(e);
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e){
		ChickenBow.EggArrowEffect(e);
		ExplosionBow.ExplosionArrowEffect(e);
		FireballBow.FireballArrowEffect(e);
		LightningBow.LightningArrowEffect(e);
		WitherBow.WitherArrowEffect(e);
	}

	@EventHandler
	public void onDamageByEntity(EntityDamageByEntityEvent e){
		// Melee hits arrive here as well as projectile hits.
		ChickenBow.EggDamage(e);
		EnderBow.EnderDamage(e);
		FireballBow.FireballDamage(e);
		HeroiqueBow.HeroiqueDamage(e);
		PretreBow.DivinDamage(e);
		WitherBow.WitherDamage(e);
	}

	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent e){
		ChickenBow.onCreatureSpawn(e);
	}

	@EventHandler
	public void onExplosionPrime(ExplosionPrimeEvent e){
		WitherBow.WitherExplodeEffect(e);
	}

}
