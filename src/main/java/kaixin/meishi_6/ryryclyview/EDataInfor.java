/*
 * Holds three Etingshulist lists, for horizontal, vertical and grid data, as public fields.
 */
package kaixin.meishi_6.ryryclyview;

import java.util.List;

import kaixin.meishi_6.serializable.Etingshulist;

public class EDataInfor {
    public List<Etingshulist> horizontalData;
    public List<Etingshulist> verticalData;
    public List<Etingshulist> gridData;
}
