package unnamed;

import com.fui.BaseDialog;

/**
 * The main menu's settings window; back closes it.
 */
public class SettingWindow extends BaseDialog {
}
