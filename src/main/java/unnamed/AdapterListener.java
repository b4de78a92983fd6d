/*
 * Callbacks an implementer gets about an ironSource mediation adapter: errors and readiness, each
 * either immediate or with a delay, plus open, close and shown.
 */
package unnamed;

public interface AdapterListener {
	void onError(com.ironsource.mediationsdk.logger.b error, com.ironsource.mediationsdk.m adapter);
	void onErrorWithDelay(com.ironsource.mediationsdk.logger.b error, com.ironsource.mediationsdk.m adapter, long delay);
	void onReady(com.ironsource.mediationsdk.m adapter);
	void onReadyWithDelay(com.ironsource.mediationsdk.m adapter, long delay);
	void onOpen(com.ironsource.mediationsdk.m adapter);
	void onClose(com.ironsource.mediationsdk.m adapter);
	void onShown(com.ironsource.mediationsdk.m adapter);

}
