-- 示例数据（index.jsp）
insert into base_region values ('100000', '本省', '0', null);
insert into base_region values ('110000', '甲市', '100000', null);

insert into base_organize values ('O1', '总公司', '0', '1', '100000');
insert into base_organize values ('O2', '甲分公司', 'O1', '1', '110000');

insert into base_department values ('D1', '工程部', 'O1');

insert into base_staff values ('S1', '张三', 'O1', 'D1');

insert into base_patrolmaninfo values ('PM1', '赵六', 'O2');

insert into base_sysdictionary values ('DIC1', 'sex', '1', '男', null);
insert into base_sysdictionary values ('DIC2', 'sex', '2', '女', null);
