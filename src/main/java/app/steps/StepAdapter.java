package app.steps;

import android.content.SharedPreferences;

import com.draratia.app.HApplication;

import app.steps.model.StepListener;
import app.steps.model.StepListenerHelper;

/**
 * 步数监听适配器
 * 
 * 实现StepListener接口，用于将步数变化事件转发给StepListenerHelper
 */
public class StepAdapter implements StepListener {

    /**
     * 构造方法
     * 
     * @param application 应用实例
     * @param preferences 偏好设置
     * @param process 字符串参数
     */
    public StepAdapter(HApplication application, SharedPreferences preferences, String process) {
        // 空实现
    }

    /**
     * 步数变化回调
     * 
     * 将步数变化事件转发给StepListenerHelper处理
     * 
     * @param steps 当前步数
     */
    @Override
    public void onStep(int steps) {
        // Passes this adapter along with the step value. The constructor keeps none of its
        // arguments, so every instance forwards the same way.
        StepListenerHelper.dispatchStep(this, steps);
    }
}
