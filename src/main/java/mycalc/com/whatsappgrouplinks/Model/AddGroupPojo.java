package mycalc.com.whatsappgrouplinks.Model;

/**
 * Answer of add_group: status is "true" when the group was added.
 */
public class AddGroupPojo {
    private String status;

    public String getStatus() {
        return status;
    }
}
