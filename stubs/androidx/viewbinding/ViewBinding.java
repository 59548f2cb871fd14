// Stand-in for androidx.databinding:viewbinding (served only by Google's repository, not reachable
// here): the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
