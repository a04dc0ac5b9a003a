/*
 * Names the three relations that an argument's source entity can have to the calculated entity,
 * each with Chinese display text.
 */
package top.leve.datamap.data.model.dmexpression;

/**
 * 参数所在实体与被计算实体的关系
 */
public enum RelationType {
    ME("本实体"),
    FATHER("父实体"),
    SON("子实体");

    private final String relation;

    RelationType(String relation) {
        this.relation = relation;
    }

    public String getRelation() {
        return relation;
    }
}
