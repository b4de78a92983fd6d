/*
 * An AdTask built from an adapter whose execute step only reads the system clock.
 */
package unnamed;

public class TimestampedTask extends AdTask {

    TimestampedTask(AdAdapter adapter) {
        super(adapter);
    }

    @Override
    public void execute() {
        // 只读取当前时间，结果未使用
        System.currentTimeMillis();
    }
}
