/*
 * Holds one group's name, link, category and id as the full constructor sets them; the getters
 * expose every field except the id.
 */
package mycalc.com.whatsappgrouplinks.Model;

public class Upload_Groups {
    String id;
    private String group_name;
    private String group_links;
    private String group_categories;

    public Upload_Groups() {
    }

    /**
     * The id comes last in the argument list, after name, links and categories. The no-arg
     * constructor leaves all four fields null.
     */
    public Upload_Groups(String group_name, String group_links, String group_categories, String id) {
        this.group_name = group_name;
        this.group_links = group_links;
        this.group_categories = group_categories;
        this.id = id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_links() {
        return group_links;
    }

    public String getGroup_categories() {
        return group_categories;
    }


}
