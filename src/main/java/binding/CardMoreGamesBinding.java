/*
 * Binds a game card: setItem writes the app name straight into the text view, and a tap on the
 * container passes the stored position to the listener.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import app.binding.StrikeItemBinding;
import app.data.AppDetail;
import app.viewmodel.GameListViewModel;

public class CardMoreGamesBinding extends StrikeItemBinding {
    private Integer mPosition;

    public CardMoreGamesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.more_games_container), root.findViewById(R.id.more_games_text));
        // The listener and position are read at tap time, so both must be set before the card is
        // tapped.
        container.setOnClickListener(v -> mListener.onItemClick(mPosition));
    }

    @Override
    public void setItem(AppDetail item) {
        mItem = item;
        // item must not be null; its name is written at once, with no rebind.
        text.setText(item.getAppName());
    }

    @Override
    public void setListener(GameListViewModel listener) {
        mListener = listener;
    }

    // Variable 11 is the row position.
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 11) {
            mPosition = (Integer) value;
            return true;
        }
        return false;
    }
}
