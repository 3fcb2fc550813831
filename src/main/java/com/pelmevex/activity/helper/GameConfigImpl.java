/*
 * Implements the game module's config delegate and adds no members.
 */
package com.pelmevex.activity.helper;

import com.mobcent.game.android.ui.activity.delegate.GameConfig;

public class GameConfigImpl implements GameConfig.GameConfigDelegate {
}
