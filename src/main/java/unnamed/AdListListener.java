package unnamed;

import java.util.ArrayList;

public interface AdListListener {
    /**
     * The ad list and the localCache flag arrive together in one callback.
     */
    public void onResult(ArrayList<AdItem2> ads, boolean localCache);
}
