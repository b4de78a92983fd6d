package kotlin.text;

import unnamed.IndexRange;

public interface j {
    IndexRange a();

    j next();
}
