package unnamed;

import com.fui.BaseDialog;

/**
 * The main menu's reward tasks window; back closes it.
 */
public class TaskWindow extends BaseDialog {
}
