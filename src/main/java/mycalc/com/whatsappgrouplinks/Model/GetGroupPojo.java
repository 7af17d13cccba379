package mycalc.com.whatsappgrouplinks.Model;

import java.util.List;

/**
 * Answer of get_groups: one page of groups, and totalCount, the offset to ask for next.
 */
public class GetGroupPojo {
    private int totalCount;
    private List<Value> value;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Value> getValue() {
        return value;
    }
}
