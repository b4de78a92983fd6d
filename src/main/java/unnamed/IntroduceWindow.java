package unnamed;

import com.fui.BaseDialog;

/**
 * The main menu's game introduction window; back closes it.
 */
public class IntroduceWindow extends BaseDialog {
}
