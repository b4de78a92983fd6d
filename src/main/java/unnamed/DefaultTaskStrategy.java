package unnamed;

/**
 * The strategy a task handler starts with.
 */
public class DefaultTaskStrategy {
}
