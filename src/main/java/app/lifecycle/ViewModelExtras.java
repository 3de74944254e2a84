/*
 * Returns the shared CreationExtras.Empty singleton whatever the provider is, since the provider
 * is never read, so callers always get extras holding no entries.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtras {

    @NonNull
    public static CreationExtras emptyCreationExtras(HasDefaultViewModelProviderFactory provider) {
        return CreationExtras.Empty.INSTANCE;
    }
}
