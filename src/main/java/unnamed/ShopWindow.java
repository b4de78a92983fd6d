package unnamed;

import com.fui.BaseDialog;

/**
 * The main menu's plane shop window; back closes it.
 */
public class ShopWindow extends BaseDialog {
}
