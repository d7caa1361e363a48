package tsou.lib.activity;

/**
 * 底部“推荐”tab：ExtraChid 频道的列表
 */
public class TypeOtherActivity extends TypeListActivity {
}
