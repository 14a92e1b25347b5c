/*
 * Value holder for a child's weight and fill flag, compared, hashed and printed by both fields.
 */
package unnamed;

public final class RowColumnParentData {
    public float weight = 0.0f;
    public boolean fill;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData rowColumnParentData = (RowColumnParentData) obj;
        // Float.compare treats two NaN weights as equal and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(this.weight, rowColumnParentData.weight) != 0) {
            return false;
        }
        return this.fill == rowColumnParentData.fill;
    }

    @Override
    public final int hashCode() {
        return DataClassSupport.hashBoolean(Float.hashCode(this.weight) * 31, 961, this.fill);
    }

    @Override
    public final String toString() {
        // crossAxisAlignment and flowLayoutData are printed as fixed null text; no field holds
        // them.
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=null, flowLayoutData=null)";
    }
}
