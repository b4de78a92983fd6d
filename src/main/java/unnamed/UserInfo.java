package unnamed;

/**
 * The analytics user: the channel this install came from.
 */
public class UserInfo {

    public String getChannel() {
        // Read on each call, not kept here.
        return AppInitializer.getChannel();
    }
}
