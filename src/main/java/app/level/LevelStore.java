package app.level;

import com.draratia.app.core.bean.LevelBeanEntity;

import app.common.util.AdEventJson;
import app.container.ServiceRegistry;
import app.container.level.LevelListenerBase;
import app.data.SettingsStore;

import base.framework.impl.ObservableComponent;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Levels S1..S7: the current one (in the settings), the total steps each needs, and the time
 * each was reached (levelDao).
 */
public class LevelStore extends ObservableComponent<LevelListenerBase> implements LevelManager {

    /** Total steps that level i needs. */
    public static final int[] LEVEL_STEPS = {0, 0, 50_000, 200_000, 500_000, 1_000_000, 2_000_000, 5_000_000};

    public SettingsStore settings = ServiceRegistry.getContainer().resolve(SettingsStore.class, null);
    public BoxStore boxStore;
    public Box<LevelBeanEntity> levelDao;

    public LevelStore() {
        boxStore = AdEventJson.boxStore;
        if (boxStore != null) {
            levelDao = boxStore.boxFor(LevelBeanEntity.class);
        }
    }

    public int getCurrentLevel() {
        return settings.prefs.getInt("current_level", 1);
    }

    /** Total steps needed for level; past S7 no count is enough. */
    public int levelSteps(int level) {
        return level < LEVEL_STEPS.length ? LEVEL_STEPS[level] : Integer.MAX_VALUE;
    }

    public void dispatchLevelUp(LevelUpEvent event) {
        notifyListeners(l -> l.onLevelChanged(event.level));
    }
}
