/*
 * Concrete quiz screen binding that adds nothing and relies on the parent's lookups by id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout quiz_binding_screen.
 */
public class QuizScreenBinding extends FeatureQuizBinding {
    public QuizScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
