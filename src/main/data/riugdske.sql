-- Level database source. The build runs: sqlite3 target/assets/riugdske < src/main/data/riugdske.sql
-- The table matches LevelInfoDatabase_Impl (Room, version 5). Cells are numbered row by row from 0;
-- emptyPosition and answer are JSON int arrays, answer[0] == startPosition.
-- chapter_1: easy 1-8, normal 9-10, hard 11-12; chapter_2: easy 13-14, normal 15-16, hard 17-18.
-- Levels 1 and 2 start along the cells that DrawGuideView traces (row 0 across; down, right, up).
CREATE TABLE `LevelInfo` (`lId` INTEGER NOT NULL, `row` INTEGER NOT NULL, `col` INTEGER NOT NULL, `startPosition` INTEGER NOT NULL, `emptyPosition` TEXT, `answer` TEXT, PRIMARY KEY(`lId`));

INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (1, 2, 3, 0, '[]', '[0,1,2,5,4,3]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (2, 3, 3, 0, '[]', '[0,3,6,7,8,5,2,1,4]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (3, 3, 3, 4, '[]', '[4,1,0,3,6,7,8,5,2]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (4, 3, 4, 5, '[]', '[5,9,8,4,0,1,2,3,7,6,10,11]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (5, 4, 3, 4, '[11]', '[4,1,0,3,6,9,10,7,8,5,2]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (6, 4, 4, 6, '[]', '[6,7,3,2,1,0,4,5,9,8,12,13,14,15,11,10]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (7, 4, 4, 10, '[0,1]', '[10,14,15,11,7,3,2,6,5,4,8,12,13,9]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (8, 4, 5, 12, '[7]', '[12,17,18,19,14,13,8,9,4,3,2,1,0,5,6,11,10,15,16]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (9, 5, 5, 0, '[12]', '[0,5,10,15,20,21,16,11,6,1,2,7,8,3,4,9,14,13,18,17,22,23,24,19]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (10, 5, 4, 9, '[0,19]', '[9,8,4,5,1,2,3,7,6,10,11,15,14,18,17,13,12,16]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (11, 5, 5, 12, '[6,8,17]', '[12,7,2,1,0,5,10,11,16,15,20,21,22,23,24,19,18,13,14,9,4,3]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (12, 6, 5, 7, '[0,12,29]', '[7,2,1,6,5,10,11,16,15,20,25,26,21,22,17,18,13,8,3,4,9,14,19,24,23,28,27]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (13, 4, 4, 9, '[5]', '[9,13,12,8,4,0,1,2,3,7,6,10,14,15,11]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (14, 4, 5, 11, '[0,13]', '[11,12,17,16,15,10,5,6,1,2,7,8,3,4,9,14,19,18]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (15, 5, 5, 13, '[2,22]', '[13,14,9,4,3,8,7,12,11,6,1,0,5,10,15,20,21,16,17,18,23,24,19]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (16, 5, 6, 10, '[7,16,22,27]', '[10,9,8,14,15,21,20,26,25,24,18,19,13,12,6,0,1,2,3,4,5,11,17,23,29,28]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (17, 6, 6, 8, '[5,14,21,30]', '[8,2,3,4,10,9,15,16,22,28,27,26,20,19,13,7,1,0,6,12,18,24,25,31,32,33,34,35,29,23,17,11]');
INSERT INTO `LevelInfo` (`lId`, `row`, `col`, `startPosition`, `emptyPosition`, `answer`) VALUES (18, 6, 6, 2, '[0,5,14,15,20,21]', '[2,1,7,8,9,3,4,10,11,17,16,22,23,29,35,34,28,27,33,32,26,25,31,30,24,18,19,13,12,6]');

PRAGMA user_version = 5;
