// Stand-in for the game SDK's configuration: keeps the delegate it is given.
package com.mobcent.game.android.ui.activity.delegate;

public class GameConfig {

    private static final GameConfig gameConfig = new GameConfig();

    private GameConfigDelegate gameConfigDelegate;

    public static GameConfig getInstance() {
        return gameConfig;
    }

    public void setGameConfigDelegate(GameConfigDelegate gameConfigDelegate) {
        this.gameConfigDelegate = gameConfigDelegate;
    }

    public interface GameConfigDelegate {
    }
}
