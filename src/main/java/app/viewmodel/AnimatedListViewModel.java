package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The model of an animated expandable list.
 */
public class AnimatedListViewModel extends ViewModel {
}
