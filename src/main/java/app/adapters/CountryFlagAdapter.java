/*
 * Fills a list view with numbered rows, each with an image and a name for an integer key; both
 * come from the WordStore singleton. The constructor copies the key and type lists in reverse
 * order and picks a storage root once, so getView only reads that shared state. Which lookups a
 * row uses depends on its type and on the adapter-wide mode. Mode 1 decodes a file under the
 * storage root's Country folder, while other modes pass the image name to
 * ActionBarImplementation.loadImage with a fixed remote base. The first row's name is drawn in the
 * highlight colour.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.ActionBarImplementation;

import java.io.File;
import java.util.ArrayList;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.res.StringIds;
import app.util.WordStore;

public class CountryFlagAdapter extends BaseAdapter {

	/**
	 * keys and types are parallel lists: entry i of types describes entry i of keys.
	 */
	private ArrayList keys = new ArrayList();
    private ArrayList types = new ArrayList();
	private Boolean storageMounted;
	private String storageDir ;
	private Context mContext = null;
    private int mode = 0;

    public LayoutInflater inflater;

    public CountryFlagAdapter(Activity act, ArrayList list, ArrayList dimg,int listMode)
    {
		// Entries are kept in reverse order
		for(int i=list.size()-1;i>=0;i--)
		{
			// Both lists are read at the same index, so dimg must be at least as long as list, and
			// every element of both must be an Integer or the cast throws.
			keys.add((Integer) list.get(i));
			types.add((Integer) dimg.get(i));
		}

        mContext = act;
        inflater= act.getLayoutInflater();
	    mode=listMode;
	    prefs = act.getSharedPreferences("myPref", Context.MODE_PRIVATE);
	    // External storage is used only when its state is exactly mounted; a read-only or absent
	    // card falls back to internal app files.
	    storageMounted = Boolean.valueOf(Environment.getExternalStorageState().equals("mounted"));
	    if (storageMounted)
	    {
		    storageDir = mContext.getExternalFilesDir(null).toString();
	    } else
	    {
		    storageDir = mContext.getFilesDir().toString();
	    }
    }

    public int getCount() {
        return keys.size();
    }

    public Object getItem(int position) {
        return keys.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

	private SharedPreferences prefs;

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so nothing from an
        // earlier row carries over.
        View vi = inflater.inflate(LayoutIds.imageTextRow, parent, false);
	    
        ImageView imageView = (ImageView) vi.findViewById(StringIds.rowImage);
        TextView textView = (TextView) vi.findViewById(StringIds.rowText);
	    
	    String img;
        String name;

        TextView tv=(TextView) vi.findViewById(StringIds.rowNumber);
        // Numbers count down to match the reversal: with 5 entries, position 0 shows "5. " and
        // position 4 shows "1. ", so each row keeps its 1-based place in the caller's list.
        tv.setText((keys.size()-position)+ ". ");
	    
        // Type 0 chooses its lookups by mode; any other type uses getEntityImage and getEntityName
        // whatever the mode.
        if(((Integer)types.get(position)).intValue()==0)
        {
		    if(mode==1)
		    {
			    img = WordStore.getInstance().getAttribute26Raw((Integer) keys.get(position));
			    name = WordStore.getInstance().getUspName((Integer) keys.get(position));
		    }else{
			    img = WordStore.getInstance().getEntityImageById((Integer) keys.get(position));
			    name = WordStore.getInstance().getEntityName((Integer) keys.get(position));
		    }
        }
	    else
        {
	        img = WordStore.getInstance().getEntityImage((Integer) keys.get(position));
		    name = WordStore.getInstance().getEntityName((Integer) keys.get(position));
        }
        
	    // Mode 1 images are stored locally, others are loaded remotely
	    if(mode==1)
	    {
		    File imgFile = new File(this.storageDir+"/Country/"+img);
		    // A missing file leaves the image view as the layout defines it.
		    if (imgFile.exists())
		    {
			    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			    imageView.setImageBitmap(myBitmap);
		    }
	    }else{
		    ActionBarImplementation.loadImage(mContext, "https://storage.example/media/", img, imageView);
	    }
	        // Position 0 holds the last entry of the caller's list after the reversal, and only
	        // that row is highlighted.
	        if (position==0) {
		        textView.setTextColor(vi.getResources().getColor(ColorIds.highlightText));
	        } else {
		        textView.setTextColor(vi.getResources().getColor(ColorIds.defaultText));
	        }
        textView.setText(name);
        textView.setSelected(true);
        
        return vi;
    }
    
}
