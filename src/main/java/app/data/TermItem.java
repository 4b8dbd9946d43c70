package app.data;

/**
 * An entry of a usp dataset: a usp_master row, a name with its image file,
 * or a country pair (flag image, country name).
 */
public class TermItem {
    private int id;
    private String name;
    private String title;
    private String imageName;

    /** A usp_master row: id, attribute1 (country), attribute2 (name), attribute3 (image file), attribute4 (era). */
    public TermItem(int id, String country, String name, String imageName, String title) {
        this.id = id;
        this.name = name;
        this.imageName = imageName;
        this.title = title;
    }

    /** A country pair: the flag image file (the name) and the country name (the title). */
    public TermItem(String name, String title) {
        this.name = name;
        this.title = title;
    }

    public TermItem(int id, String name, String imageName) {
        this.id = id;
        this.name = name;
        this.imageName = imageName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImageName() {
        return imageName;
    }

    public String getCountryName() {
        return title;
    }
}
