/*
 * Lets game code run with no window or GL context. install puts Mockito mocks or one-pixel regions
 * into the public static asset fields of Assets, mocks Gdx.input, and releases both static
 * switches. survivorLevel then writes three power codes into OptionsScreen's slot array and builds
 * a GameLevel from fixed spawn lists. Tests call install before survivorLevel, and all of this is
 * static state that carries over from one test to the next unless it is set again.
 */
package com.galrivo.greenhole;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.galrivo.greenhole.controller.SwitchController;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.SpawnRequest;
import com.galrivo.greenhole.objects.SpecialDrop;
import com.galrivo.greenhole.screens.OptionsScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Play without a window: mocked sounds, music, input and atlases in Assets and Gdx, and a level
 * built as screens/GameScreen.createLevel builds it.
 */
public final class NoWindow {

	public static void install() {
		Texture texture = mock(Texture.class);
		TextureAtlas atlas = mock(TextureAtlas.class);
		// thenAnswer makes a new 1 by 1 region on every call, so a lookup of any region name
		// returns a region of its own and never null.
		when(atlas.findRegion(anyString())).thenAnswer(call -> new TextureAtlas.AtlasRegion(texture, 0, 0, 1, 1));
		try {
			// getFields lists public fields only. The static check is needed because
			// field.set(null, ...) works only on static fields.
			for (Field field : Assets.class.getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) continue;
				Class<?> type = field.getType();
				if (type == TextureAtlas.class) field.set(null, atlas);
				if (type == Sound.class) field.set(null, mock(Sound.class));
				if (type == Music.class) field.set(null, mock(Music.class));
				// Types are compared with ==, so only fields declared as exactly one of these four
				// types are replaced.
				if (type == TextureRegion.class) field.set(null, new TextureRegion(texture));
			}
		} catch (IllegalAccessException e) {
			// field.set throws IllegalAccessException on a static final field, so a final asset
			// field of one of these types stops install here.
			throw new IllegalStateException(e);
		}
		Gdx.input = mock(Input.class);
		// Switch presses are static and can be left over from an earlier test, so both switches
		// start released.
		SwitchController.releaseLeft();
		SwitchController.releaseRight();
	}

	/** Slot codes as OptionsScreen writes them: 1 helmet, 2 reducer, 3 speed ray, 4 ball, 5 clock. */
	public static GameLevel survivorLevel(int slot0, int slot1, int slot2) {
		// The codes are written into the array getSlots returns before the level is built, with
		// the meanings the javadoc above lists.
		int[] slots = OptionsScreen.getSlots();
		slots[0] = slot0;
		slots[1] = slot1;
		slots[2] = slot2;
		// The item kinds, counts and flags are fixed, so every level from here starts with the
		// same spawns.
		ArrayList<SpawnRequest> objectSpawns = new ArrayList<SpawnRequest>();
		ArrayList<SpecialDrop> enemySpawns = new ArrayList<SpecialDrop>();
		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.RED_KILLER, 2, false));
		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.BABA_EATER, 6, false));
		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.BABA_EATER, 7, false));
		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.BABA_EATER, 8, false));
		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.ESTRELLAS, 2, false));
		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.LUNAS, 3, false));
		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.SOLES, 2, false));
		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.METEORITOS, 4, true));
		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.ASTEROIDES, 4, true));
		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.BOMBAS, 4, true));
		return new GameLevel(0, objectSpawns, enemySpawns, 1, Level.GameMode.SURVIVOR);
	}
}
