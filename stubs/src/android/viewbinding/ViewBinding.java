// Stand-in for com.android.databinding:viewbinding, which no registry here serves: data binding
// 9.5.0's ViewDataBinding implements this one-method interface.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
