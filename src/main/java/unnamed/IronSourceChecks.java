package unnamed;

/**
 * The IronSource connector's argument checks.
 */
public class IronSourceChecks extends Preconditions {
}
