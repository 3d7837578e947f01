-- 测试数据：顶级行的上级id为 '0'
insert into base_region values ('100000', '本省', '0', null);
insert into base_region values ('110000', '甲市', '100000', null);
insert into base_region values ('120000', '乙市', '100000', null);
insert into base_region values ('130000', '停用市', '100000', '1');

insert into base_organize values ('O1', '总公司', '0', '1', '100000');
insert into base_organize values ('O2', '甲分公司', 'O1', '1', '110000');
insert into base_organize values ('O3', '乙施工队', 'O1', '2', '120000');

insert into base_department values ('D1', '工程部', 'O1');
insert into base_department values ('D2', '维护部', 'O2');

insert into base_staff values ('S1', '张三', 'O1', 'D1');
insert into base_staff values ('S2', '李四', 'O2', 'D2');
insert into base_staff values ('S3', '王五', 'O2', null);

insert into base_user values ('U1', 'zhangsan', 'S1', 'O1', null);
insert into base_user values ('U2', 'lisi', 'S2', 'O2', null);
insert into base_user values ('U3', 'wangwu', 'S3', 'O2', null);

insert into base_role values ('R1', '管理员');
insert into base_role values ('R2', '巡检');

insert into base_userrole values ('U1', 'R1');
insert into base_userrole values ('U2', 'R2');

insert into base_menu values ('M1', '0', '系统管理', null, 'icon-sys', 1, null);
insert into base_menu values ('M11', 'M1', '用户管理', '/user/list.do', 'icon-user', 1, null);
insert into base_menu values ('M12', 'M1', '角色管理', '/role/list.do', 'icon-role', 2, null);
insert into base_menu values ('M2', '0', '巡检管理', null, 'icon-patrol', 2, null);
insert into base_menu values ('M21', 'M2', '巡检记录', '/patrol/list.do', 'icon-list', 1, null);

insert into base_permission values ('P1', 'R1', 'M11', 'ADD');
insert into base_permission values ('P2', 'R1', 'M11', 'EDIT');
insert into base_permission values ('P3', 'R1', 'M12', 'VIEW');
insert into base_permission values ('P4', 'R2', 'M21', 'VIEW');

insert into base_patrolmaninfo values ('PM1', '赵六', 'O3');
insert into base_patrolmaninfo values ('PM2', '钱七', 'O3');
insert into base_patrolmaninfo values ('PM3', '孙八', 'O2');

insert into base_sysdictionary values ('DIC1', 'sex', '1', '男', null);
insert into base_sysdictionary values ('DIC2', 'sex', '2', '女', null);
insert into base_sysdictionary values ('DIC3', 'sex', '9', '未知', '1');
insert into base_sysdictionary values ('DIC4', 'orgtype', '1', '分公司', null);
insert into base_sysdictionary values ('DIC5', 'orgtype', '2', '施工队', null);
