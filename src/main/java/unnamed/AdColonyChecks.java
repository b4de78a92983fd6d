package unnamed;

/**
 * The AdColony connector's argument checks.
 */
public class AdColonyChecks extends Preconditions {
}
