package unnamed;

import com.fui.BaseDialog;

/**
 * The main menu's drive-plane runs window; back closes it.
 */
public class DrivePlaneWindow extends BaseDialog {
}
