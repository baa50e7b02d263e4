package S1;

import androidx.databinding.BaseObservable;

/** An observable value that bindings register with; j is the value. */
public class j extends BaseObservable {
    public Object j;
}
